/*
 * Refreshes the comment list when a started activity returns result code 222; the request code is
 * not checked, and other result codes do nothing.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.view.WeShopCommentListView;

public final class CommentRefreshResultListener implements ActivityResultListener {
	public CommentRefreshResultListener(WeShopCommentListView commentListView) {
		this.commentListView = commentListView;
	}
	private WeShopCommentListView commentListView;
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 222) {
			WeShopCommentListView.refreshComments(this.commentListView);
		}
	}
}
