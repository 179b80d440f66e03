/*
 * Same body as CommentReloadTask: it runs WeShopCommentListView.startLoadComments for the given
 * view.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

public final class CommentRetryTask implements Runnable{
	public CommentRetryTask(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}
	private WeShopCommentListView commentListView;
	@Override
	public final void run() {
		WeShopCommentListView.startLoadComments(commentListView);
	}
}
