package unnamed;

import android.view.View;

/** Deletes the user's own comment of a row of the item's comments. */
final class CommentDeleteClickListener implements View.OnClickListener {
	final DetailCommentListAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentDeleteClickListener(DetailCommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// The delete runs off the UI thread; position is the row as it was when the view was
		// bound.
		new Thread(new RemoveCommentRunnable(this)).start();
	}
}
