/*
 * Fetches the view's current page of friend dynamics, 20 items per page. On success it records the
 * server's page numbers and the last-page flag, filters the items and posts a
 * FriendDynamicAppendTask after 2000 ms. On a failed status or an exception it steps the page back
 * by one and reports the error through loadFailed.
 */
package unnamed;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadMoreTask implements Runnable {

	final WeShopFriendDynamicView view;

	public FriendDynamicLoadMoreTask(final WeShopFriendDynamicView view) {
		this.view = view;
	}

	public final void run() {
		try {
			final FriendDynamicPage page = ApiClient.getFriendDynamics(WeShopFriendDynamicView
					.getActivity(view), WeShopFriendDynamicView.getCurrentPage(view), 20);
			if (page.status.success) {
				WeShopFriendDynamicView.setCurrentPage(view, page.pageInfo.currentPage);
				WeShopFriendDynamicView.setTotalPages(view, page.pageInfo.pageCount);

				// Only equality counts: page 3 of 3 sets the flag, and page 2 of 3 clears it.
				if (WeShopFriendDynamicView.getCurrentPage(view) == WeShopFriendDynamicView.getTotalPages(view)) {
					WeShopFriendDynamicView.getDynamicListView(view).isLastPage = true;
				} else {
					WeShopFriendDynamicView.getDynamicListView(view).isLastPage = false;
				}

				// drop type 4 entries that carry no payload
				for (int i = 0; i < page.items.size(); i++) {
					if (((FriendDynamic) page.items.get(i)).type == 4) {
						if (((FriendDynamic) page.items.get(i)).detail.payload == null) {
							page.items.remove(i);
							// Stepping back after a removal makes the loop test the item that slid
							// into this index. With [A, B] where A is dropped, i becomes -1 and
							// then 0, so B is still checked.
							i--;
						}
					}
				}

				WeShopFriendDynamicView.getUiHandler(view).postDelayed(new FriendDynamicAppendTask(this, page),2000);
			} else {
				// A failed page is asked for again at the next scroll.
				WeShopFriendDynamicView.setCurrentPage(view, WeShopFriendDynamicView.getCurrentPage(view) - 1);
				WeShopFriendDynamicView.loadFailed(view, page.status.message);
			}
		} catch (final Exception e) {
			e.printStackTrace();
			WeShopFriendDynamicView.setCurrentPage(view, WeShopFriendDynamicView.getCurrentPage(view) - 1);
			WeShopFriendDynamicView.loadFailed(view, WeShopFriendDynamicView.getActivity(view).getString(R.string.error_load));
		}
	}
}
