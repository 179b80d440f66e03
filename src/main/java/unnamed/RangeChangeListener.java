package unnamed;

/** Told when a range control's value changes. */
public interface RangeChangeListener {
	/**
	 * Called with the new value each time it changes.
	 */
	void onRangeChanged(int value);
}
