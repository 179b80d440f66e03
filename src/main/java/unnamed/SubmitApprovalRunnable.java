/*
 * Sends the approval request for one comment on the thread ApproveClickListener starts, then posts
 * the result back through the comment list's UI handler. A successful status goes to
 * ApprovalSuccessRunnable and a failed one to ApprovalFailureRunnable.
 */
package unnamed;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopCommentListView;

final class SubmitApprovalRunnable implements Runnable {
	final ApproveClickListener parent;
	SubmitApprovalRunnable(ApproveClickListener parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		try {
			BaseActivity activity = parent.adapter.activity;
			long commentId = parent.comment.commentId;
			// The URL joins the server base, the WsCommentApproval path with ApiConfig.extension,
			// the commentId query and the common parameters, in that order.
			String url = ApiConfig.getServerUrl(activity, "") + "/weshop/item/WsCommentApproval." + ApiConfig.extension + "?commentId=" + commentId + ApiConfig.getCommonParams(activity);
			ApiResponse resp = new ApiResponse(HttpClient.request(activity, url, 0, true, false).getJsonObject("StatusInfo"));
			if (resp.success) {
				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new ApprovalSuccessRunnable(this, resp));
			} else {
				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new ApprovalFailureRunnable(this, resp));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An exception only closes the dialog, so no message reaches the user.
			WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new DismissProgressRunnable(this));
		}
	}
}
