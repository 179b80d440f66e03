/*
 * LoadCommentsRunnable posts this when a fetched page reports failure. It shows that page's status
 * message, read from the comment list view when it runs.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class UpdateCommentsRunnable implements Runnable {
	private LoadCommentsRunnable parent;
	UpdateCommentsRunnable(LoadCommentsRunnable parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(parent.commentListView, WeShopCommentListView.getActivity(parent.commentListView), WeShopCommentListView.getCommentPage(parent.commentListView).status.message);
	}
}
