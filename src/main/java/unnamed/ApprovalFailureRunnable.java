/*
 * SubmitApprovalRunnable posts this to the UI handler when the server rejects an approval. It
 * closes the progress dialog opened on click and shows the server's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class ApprovalFailureRunnable implements Runnable {
	private SubmitApprovalRunnable parent;
	private ApiResponse result;
	ApprovalFailureRunnable(SubmitApprovalRunnable parent, ApiResponse result) {
		this.parent = parent;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
		Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
