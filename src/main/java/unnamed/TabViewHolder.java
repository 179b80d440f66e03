package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a tab. */
final class TabViewHolder {
	TextView name;
	ImageView icon;

	/**
	 * name and icon start null until assigned.
	 */
	TabViewHolder(TabAdapter adapter) {
	}
}
