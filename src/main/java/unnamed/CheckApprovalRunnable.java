/*
 * Background job started from a row's check button. It calls ApiClient.checkApproval with the
 * comment id and posts the outcome to the comment list's UI handler. A failed status shows the
 * server message, and success fades the row out and removes the comment. Any exception shows the
 * no-network string instead.
 */
package unnamed;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopCommentListView;

final class CheckApprovalRunnable implements Runnable {
	final CheckApprovalClickListener parent;
	CheckApprovalRunnable(CheckApprovalClickListener parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		try {
			ApiResponse resp = ApiClient.checkApproval(parent.adapter.activity, parent.comment.commentId);
			if (!resp.success) {
				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new ShowApprovalResultRunnable(this, resp));
			} else {
				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new FadeOutItemRunnable(this));		
			}
		} catch (Exception e) {
			e.printStackTrace();
			ApiResponse failed = new ApiResponse(null);
			failed.message = parent.adapter.activity.getString(R.string.no_network);
			WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new ShowApprovalResultRunnable(this, failed));
		}
	}
}
