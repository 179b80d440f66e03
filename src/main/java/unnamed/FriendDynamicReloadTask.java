/*
 * Fetches page 1 of friend dynamics, 20 items. On success it stores the server's page numbers,
 * sets the list's last-page flag and posts a FriendDynamicRefreshTask after 2000 ms to swap the
 * items in. A failed status reports the server message through loadFailed, and an exception
 * reports the generic load error string.
 */
package unnamed;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopFriendDynamicView;

public final class FriendDynamicReloadTask implements Runnable {
	final WeShopFriendDynamicView view;
	
	public FriendDynamicReloadTask(final WeShopFriendDynamicView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			final FriendDynamicPage page = ApiClient.getFriendDynamics(WeShopFriendDynamicView
					.getActivity(view), 1, 20);

			if (page.status.success) {
				WeShopFriendDynamicView.setCurrentPage(view, page.pageInfo.currentPage);
				WeShopFriendDynamicView.setTotalPages(view, page.pageInfo.pageCount);
				if (WeShopFriendDynamicView.getCurrentPage(view) == WeShopFriendDynamicView.getTotalPages(view)) {
					WeShopFriendDynamicView.getDynamicListView(view).isLastPage = true;
				} else {
					WeShopFriendDynamicView.getDynamicListView(view).isLastPage = false;
				}

				WeShopFriendDynamicView.getUiHandler(view).postDelayed(new FriendDynamicRefreshTask(this, page), 2000);
			} else {
				// Unlike load-more, the current page is not stepped back here, because this
				// request asks for page 1 directly.
				WeShopFriendDynamicView.loadFailed(view, page.status.message);
			}
		} catch (final Exception e) {
			e.printStackTrace();
			WeShopFriendDynamicView.loadFailed(view, WeShopFriendDynamicView.getActivity(view).getString(R.string.error_load));
		}
	}
}
