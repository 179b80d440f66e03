/*
 * Turns a tap on an order line into an ActionItem built from the line's name and item id. It
 * passes that item to ActionLauncher.launch with the detail adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens the item of an order line (type 231, "&ItemID="). */
public final class OrderItemClickListener implements View.OnClickListener {
	private final WeShopOrderDetailAdapter adapter;
	private final OrderDetailItem item;

	public OrderItemClickListener(WeShopOrderDetailAdapter adapter, OrderDetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionItem detail = new ActionItem();
		detail.actionType = 231;
		detail.title = item.name;
		// A line whose itemId is 8 gives "&ItemID=8".
		detail.actionParam = "&ItemID=" + item.itemId;
		ActionLauncher.launch(adapter.activity, detail, null);
	}
}
