package unnamed;

/** Told when a page's state changes; 4 means the page is done. */
public interface PageStateListener {
	/**
	 * Called with the new state each time it changes. Only 4 has a meaning stated here.
	 */
	void onStateChanged(int state);
}
