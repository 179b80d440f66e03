/*
 * Holds the views of one product card and the colour of its label; the constructor sets nothing,
 * so every field starts as null or 0.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a product card. */
final class GridItemViewHolder {
	ImageView image;
	TextView name;
	RelativeLayout tab;
	TextView label;
	TextView price;
	TextView costPrice;
	int labelColor;

	GridItemViewHolder(GridItemAdapter adapter) {
	}
}
