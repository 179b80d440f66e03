/*
 * LoadCommentsRunnable posts this when loading throws. It shows the exception's own message
 * through the comment list view's showMessage.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class ShowLoadErrorRunnable implements Runnable {
	private LoadCommentsRunnable parent;
	private Exception error;
	ShowLoadErrorRunnable(LoadCommentsRunnable parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(parent.commentListView, WeShopCommentListView.getActivity(parent.commentListView), error.getMessage());
	}
}
