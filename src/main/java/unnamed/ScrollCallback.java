package unnamed;

/** Told where a list has scrolled to. */
public interface ScrollCallback {
	/**
	 * The arguments are the ones AbsListView passes to its scroll listener.
	 */
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
