/*
 * Posted to the UI thread after a successful comment submit. It hides the keyboard, empties the
 * input, resets its background and clears its focus, then shows the new comment.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class CommentSubmitSuccessRunnable implements Runnable {
	CommentSubmitSuccessRunnable(CommentSubmitTask task, PendingItem result) {
		this.submitTask = task;
		this.result = result;
	}
	private CommentSubmitTask submitTask;
	private PendingItem result;
	@Override
	public final void run() {
		WeShopCommentListView.getInputMethodManager(submitTask.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(submitTask.commentListView).getWindowToken(), 0);
		WeShopCommentListView.getCommentInput(submitTask.commentListView).setText("");
		WeShopCommentListView.getCommentInput(submitTask.commentListView).setBackgroundResource(2130837522);
		WeShopCommentListView.getCommentInput(submitTask.commentListView).clearFocus();
		
		// Inserted at index 0 so the new comment appears first without a reload.
		WeShopCommentListView.getComments(submitTask.commentListView).add(0, result.comment);
		WeShopCommentListView.getCommentAdapter(submitTask.commentListView).notifyDataSetChanged();
	}
}
