/*
 * Worker-thread part of deleting a comment. It calls the server with the comment's ID. It then
 * posts to the page's handler FadeOutCommentRunnable on success, or ShowRemoveResultRunnable with
 * the server message on failure.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopDetailPageView;

final class RemoveCommentRunnable implements Runnable {
	RemoveCommentRunnable(CommentDeleteClickListener commentDeleteClickListener) {
		this.listener = commentDeleteClickListener;
	}

	@Override
	public final void run() {
		try {
			ApiResponse result = ApiClient.deleteComment(WeShopDetailPageView
					.getActivity(this.listener.adapter.detailPageView), this.listener.comment.commentId);

			if (result.success) {
				WeShopDetailPageView.getHandler(this.listener.adapter.detailPageView).post(
						new FadeOutCommentRunnable(this));
			} else {
				// 删除评论失败
				WeShopDetailPageView.getHandler(this.listener.adapter.detailPageView).post(
						new ShowRemoveResultRunnable(this, result));
			}
		} catch (Exception e) {
			// An exception is only printed and nothing is posted, so the row stays and no message
			// appears.
			e.printStackTrace();
		}
	}

	/**
	 * Followed by the fade and result runnables to reach the adapter, the comment and the
	 * position.
	 */
	final CommentDeleteClickListener listener;
}
