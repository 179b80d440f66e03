package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu entry. */
final class MenuItemHolder {
	ImageView icon;
	TextView label;

	/**
	 * The adapter is not kept; the caller fills in both views.
	 */
	MenuItemHolder(MenuListAdapter adapter) {
	}
}
