package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an option row. */
final class OptionViewHolder {
	private OptionAdapter adapter;
	TextView title;
	ImageView icon;

	/**
	 * The caller fills in the views after construction.
	 */
	OptionViewHolder(OptionAdapter adapter) {
		this.adapter = adapter;
	}
}
