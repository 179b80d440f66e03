package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an image and text cell. */
final class GridImageViewHolder {
	ImageView image;
	TextView title;
	TextView description;

	/**
	 * The constructor sets nothing, so all three views start null.
	 */
	GridImageViewHolder(GridItemAdapter adapter) {
	}
}
