/*
 * Runs on the UI handler after a load-more fetch: appends the fetched page to the view's item
 * list, points the adapter at that list, refreshes it and ends loading.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopFriendDynamicView;

final class FriendDynamicAppendTask implements Runnable {
	private FriendDynamicLoadMoreTask task;
	private FriendDynamicPage page;

	FriendDynamicAppendTask(final FriendDynamicLoadMoreTask task, final FriendDynamicPage page) {
		this.task = task;
		this.page = page;
	}

	public final void run() {
		// An empty page still refreshes the adapter and ends loading, so loading is finished
		// either way.
		if (page.items.size() > 0) {
			WeShopFriendDynamicView.getItems(task.view).addAll(page.items);
		}

		WeShopFriendDynamicView.getDynamicAdapter(task.view).items = WeShopFriendDynamicView
				.getItems(task.view);
		WeShopFriendDynamicView.getDynamicAdapter(task.view).notifyDataSetChanged();
		WeShopFriendDynamicView.finishLoading(task.view);
	}
}
