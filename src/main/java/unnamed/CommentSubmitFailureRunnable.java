package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

/**
 * On the UI thread, shows the server's status message for a rejected comment.
 */
final class CommentSubmitFailureRunnable implements Runnable {
	CommentSubmitFailureRunnable(CommentSubmitTask task, CommentSubmitResult result) {
		this.submitTask = task;
		this.result = result;
	}
	private CommentSubmitTask submitTask;
	private CommentSubmitResult result;
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(submitTask.commentListView, 
				WeShopCommentListView.getHostContext(submitTask.commentListView), result.status.message);
	}
}
