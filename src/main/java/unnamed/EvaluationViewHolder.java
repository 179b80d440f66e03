package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one picture cell of a review. */
final class EvaluationViewHolder {
	ImageView image;
	TextView progressText;
	View progressMask;
	ImageView deleteButton;

	/**
	 * The adapter argument is not kept, and fields stay null until set.
	 */
	EvaluationViewHolder(EvaluationImageAdapter adapter) {
	}
}
