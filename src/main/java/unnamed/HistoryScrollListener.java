/*
 * Scroll listener on the message history list that starts a background load of the next history
 * page.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3783507.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements
		AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView view;
	public HistoryScrollListener(WeShopMessageHistroyListView messageHistroyListView) {
		this.view = messageHistroyListView;
	}
	@Override
	public void onScroll(final AbsListView listView, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		// load older messages when scrolled to the top
		if (WeShopMessageHistroyListView.getPage(view) < WeShopMessageHistroyListView.getPageCount(view)
				&& !WeShopMessageHistroyListView.isLoading(view) && firstVisibleItem == 0) {
			// Loading is marked before the thread starts, so repeated onScroll calls while the
			// list sits at the top start no second load. The page check stops loads once page
			// reaches pageCount.
			WeShopMessageHistroyListView.beginLoading(view);
			new Thread(WeShopMessageHistroyListView.getLoadTask(view)).start();
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView listView, final int scrollState) {
	}
}
