package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class ApproveClickListener implements View.OnClickListener {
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
		// The progress dialog opens before the network check, so with no network it stays open and
		// nothing dismisses it.
		WeShopCommentListView.getProgressDialog(adapter.listView).show();
		if (AppUtils.isNetworkAvailable((Context) this.adapter.activity))
		{
			new Thread(new SubmitApprovalRunnable(this)).start();
		}
	}
}
