package unnamed;

/** Asked to refresh a page. */
public interface WeiboPageRefreshCallback {
	/**
	 * Takes and returns nothing; what is refreshed is up to the implementer.
	 */
	void onRefresh();
}
