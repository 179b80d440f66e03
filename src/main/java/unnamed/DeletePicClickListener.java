/*
 * Removes the review picture at its stored position from the adapter's list and redraws.
 */
package unnamed;

import android.view.View;

/** Takes the picture at position off the review. */
final class DeletePicClickListener implements View.OnClickListener {
	private EvaluationImageAdapter adapter;
	private int position;

	DeletePicClickListener(EvaluationImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The position was fixed when the listener was built.
		adapter.getItems().remove(position);
		adapter.notifyDataSetChanged();
	}
}
