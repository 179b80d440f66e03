package unnamed;

/** Something a view runs to load (or load again) its data. */
public interface Loadable {
	/**
	 * May be called again to reload, so implementations should allow repeated calls.
	 */
	void load();
}
