/*
 * Shows an approval check's message through the comment list view's showMessage.
 * CheckApprovalRunnable posts it both for a failed status and for its no-network fallback.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class ShowApprovalResultRunnable implements Runnable {
	private CheckApprovalRunnable parent;
	private ApiResponse result;
	ShowApprovalResultRunnable(CheckApprovalRunnable parent, ApiResponse result) {
		this.parent = parent;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(parent.parent.adapter.listView, parent.parent.adapter.activity, result.message);
	}
}
