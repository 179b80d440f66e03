/*
 * Submits the comment input's text off the UI thread, then posts a success or failure runnable.
 * The template and parent ids come from the action URL and the reply target from the view.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

public final class CommentSubmitTask implements Runnable {
	public CommentSubmitTask(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}
	final WeShopCommentListView commentListView;
	@Override
	public final void run() {
		try {
			PendingItem result;
			// Ids are read by position, not by key: the second and third &-separated pairs give
			// the template and parent ids, e.g. a?x=1&t=5&p=9 gives 5 and 9. Fewer pairs or
			// non-numeric values throw into the catch below.
			String [] pairs = WeShopCommentListView.getCommentAction(commentListView).url.split("&");
			String []templatePair = pairs[1].split("=");
			long templateid = Long.parseLong(templatePair[1]);
			String []parentPair = pairs[2].split("=");
			long parentid=Long.parseLong(parentPair[1]);
			// drop the reply target once its prefix has been removed from the input
			if(WeShopCommentListView.getReplyPrefix(commentListView) == null || WeShopCommentListView.getCommentInput(commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(commentListView)) == -1){
				WeShopCommentListView.setReplyCommentId(commentListView, 0L);
				WeShopCommentListView.setReplyUserId(commentListView, 0L);
			}
			result = AppUtils.submitComment(WeShopCommentListView.getActivity(commentListView),templateid,
					WeShopCommentListView.getCommentInput(commentListView).getText().toString(),
					WeShopCommentListView.getReplyCommentId(commentListView),
					WeShopCommentListView.getReplyUserId(commentListView), parentid,"","");

			if (result.status.success) {
				WeShopCommentListView.getUiHandler(commentListView).post(new CommentSubmitSuccessRunnable(this, result));
			} else {
				WeShopCommentListView.getUiHandler(commentListView).post(new CommentSubmitFailureRunnable(this, result));
			}
		} catch (Exception e) {
			// Failures here are only printed; no message reaches the UI.
			e.printStackTrace();
		}
	}
}
