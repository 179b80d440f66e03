package unnamed;

import android.view.View;

/** Deletes the user's own comment of a row of the item's comments. */
final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentListAdapter2 adapter;
	final CommentItem comment;
	final int position;

	CommentDeleteClickListener(CommentListAdapter2 adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new RemoveCommentRunnable(this)).start();
	}
}
