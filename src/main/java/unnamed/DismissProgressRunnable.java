/*
 * SubmitApprovalRunnable posts this when the approval request throws. It only closes the progress
 * dialog and shows no message.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class DismissProgressRunnable implements Runnable {
	private SubmitApprovalRunnable parent;
	DismissProgressRunnable(SubmitApprovalRunnable parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
	}
}
