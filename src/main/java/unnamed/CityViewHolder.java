package unnamed;

import android.widget.TextView;

/** Caches the name view of one city row. */
final class CityViewHolder {
	TextView nameView;

	/**
	 * The adapter argument is not kept; the caller fills in nameView.
	 */
	CityViewHolder(CityListAdapter adapter) {
	}
}
