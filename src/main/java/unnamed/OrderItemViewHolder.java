package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a goods row of the order detail. */
public final class OrderItemViewHolder {
	ImageView image;
	TextView recommendText;
	TextView nameText;
	TextView shopNameText;
	TextView priceText;
	TextView countText;
	TextView firstActionText;
	TextView secondActionText;

	/**
	 * The adapter argument is not kept. The views are set on the fields after construction.
	 */
	OrderItemViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
