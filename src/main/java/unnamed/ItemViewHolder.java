package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one icon cell. */
public final class ItemViewHolder {
	public ImageView icon;
	public TextView title;
	public TextView badge;

	/**
	 * The adapter is not kept; the caller fills in the three views.
	 */
	public ItemViewHolder(BaseAdapter adapter) {
	}
}
