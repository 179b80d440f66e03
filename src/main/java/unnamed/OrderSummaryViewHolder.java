package unnamed;

import android.widget.TextView;

/** The views of the receiver and remark row of the order detail. */
public final class OrderSummaryViewHolder {
	TextView preDateText;
	TextView receiverNameText;
	TextView phoneText;
	TextView addressText;
	TextView remarkText;

	/**
	 * The adapter argument is not kept. The views are set on the fields after construction.
	 */
	OrderSummaryViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
