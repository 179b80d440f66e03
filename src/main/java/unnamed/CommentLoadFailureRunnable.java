/*
 * Posted to the UI thread when a comment load yields no rows to show; it only closes the progress
 * dialog.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class CommentLoadFailureRunnable implements Runnable {
	CommentLoadFailureRunnable(CommentLoadTask task) {
		this.loadTask = task;
	}
	private CommentLoadTask loadTask;
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(loadTask.commentListView).dismiss();
	}
}
