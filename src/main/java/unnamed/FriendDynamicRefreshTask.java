/*
 * Runs on the UI handler after a reload and replaces the view's items with the fetched first page,
 * then refreshes the adapter and ends loading.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopFriendDynamicView;

final class FriendDynamicRefreshTask implements Runnable {

	private FriendDynamicReloadTask task;
	private FriendDynamicPage page;

	FriendDynamicRefreshTask(final FriendDynamicReloadTask task, final FriendDynamicPage page) {
		this.task = task;
		this.page = page;
	}

	public final void run() {
		// Resets the page counter to 1, so paging restarts from page 1 whatever the server
		// reported.
		WeShopFriendDynamicView.setCurrentPage(task.view, 1);
		WeShopFriendDynamicView.getItems(task.view).clear();
		WeShopFriendDynamicView.addItems(task.view, page.items);
		WeShopFriendDynamicView.getDynamicAdapter(task.view).items = WeShopFriendDynamicView
				.getItems(task.view);
		WeShopFriendDynamicView.getDynamicAdapter(task.view).notifyDataSetChanged();
		WeShopFriendDynamicView.finishLoading(task.view);
	}
}
