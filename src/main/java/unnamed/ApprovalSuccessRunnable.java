/*
 * SubmitApprovalRunnable posts this after a successful approval. It closes the progress dialog,
 * raises the comment's approve count, updates the row label and shows the server message as a
 * toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopCommentListView;

final class ApprovalSuccessRunnable implements Runnable {
	private SubmitApprovalRunnable parent;
	private ApiResponse result;
	ApprovalSuccessRunnable(SubmitApprovalRunnable parent, ApiResponse result) {
		this.parent = parent;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
		// The count lives on the comment object, so later binds of that comment show the new
		// value. For example, 4 becomes 5, and the label reads the reply-button string, a space,
		// then 5.
		parent.parent.comment.approveCount++;
		parent.parent.holder.replyView.setText(parent.parent.adapter.activity.getResources().getString(R.string.orders_reply_button) + " " + parent.parent.comment.approveCount);
		Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
