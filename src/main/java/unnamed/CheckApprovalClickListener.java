package unnamed;

import android.view.View;

/** Passes a comment waiting for approval; the row fades out once the server agrees. */
final class CheckApprovalClickListener implements View.OnClickListener {
	/**
	 * Final, package-visible fields for the runnable that is given this listener.
	 */
	final CommentListAdapter adapter;
	final CommentItem comment;
	final int position;

	CheckApprovalClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// The approval request runs off the UI thread.
		new Thread(new CheckApprovalRunnable(this)).start();
	}
}
