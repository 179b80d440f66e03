/*
 * Wraps WeShopCommentListView.startLoadComments in a Runnable that can be posted or run later.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

public final class CommentReloadTask implements Runnable {
	public CommentReloadTask(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}
	private WeShopCommentListView commentListView;
	@Override
	public final void run() {
		WeShopCommentListView.startLoadComments(commentListView);
	}
}
