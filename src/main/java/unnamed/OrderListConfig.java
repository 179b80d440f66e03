package unnamed;

import android.widget.AbsListView;

/** A list's scroll listener: it keeps the scroll state and hands each scroll to a callback. */
public final class OrderListConfig implements AbsListView.OnScrollListener {
	private final ScrollCallback callback;
	private int scrollState;

	public OrderListConfig() {
		// With no callback, scroll positions are ignored and only the scroll state is kept.
		this(null);
	}

	public OrderListConfig(ScrollCallback callback) {
		this.callback = callback;
	}

	/** 0 idle, above 0 while the list moves. */
	public int getScrollState() {
		return scrollState;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// The state is kept for getScrollState: AbsListView gives 0 when idle, 1 while touched and
		// 2 while flinging.
		scrollState = state;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The callback may be null when the no-argument constructor was used.
		if (callback != null) {
			callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
