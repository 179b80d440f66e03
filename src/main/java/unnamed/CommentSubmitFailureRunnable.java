/*
 * Posted to the UI thread after a rejected comment submit, it shows the submit result's status
 * message through the view's showMessage.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class CommentSubmitFailureRunnable implements Runnable {
	CommentSubmitFailureRunnable(CommentSubmitTask task, PendingItem result) {
		this.submitTask = task;
		this.result = result;
	}
	private CommentSubmitTask submitTask;
	private PendingItem result;
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(submitTask.commentListView, 
				WeShopCommentListView.getActivity(submitTask.commentListView), result.status.message);
	}
}
