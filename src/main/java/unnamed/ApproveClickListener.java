/*
 * Click handler for a row's approve area. When the network is available, it shows the comment
 * list's progress dialog and starts a background thread that runs SubmitApprovalRunnable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class ApproveClickListener implements View.OnClickListener {
	/**
	 * The submit and result runnables read these three fields through their parent chain.
	 */
	final CommentListAdapter adapter;
	final CommentItem comment;
	final CommentViewHolder holder;
	ApproveClickListener(CommentListAdapter adapter, CommentItem comment, CommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}
	@Override
	public final void onClick(View view)
	{
		// The progress dialog opens only when the request is sent, whose runnables dismiss it.
		if (AppUtils.isNetworkAvailable(this.adapter.activity))
		{
			WeShopCommentListView.getProgressDialog(adapter.listView).show();
			new Thread(new SubmitApprovalRunnable(this)).start();
		}
	}
}
