package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** One row of the image viewer's actions: its icon and label. */
final class ActionRowHolder {
	ImageView icon;
	TextView label;

	/**
	 * The adapter is not kept; the caller fills icon and label.
	 */
	ActionRowHolder(ViewerActionAdapter adapter) {
	}
}
