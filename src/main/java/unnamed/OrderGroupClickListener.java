/*
 * Turns a tap on an order row into an ActionItem built on the spot from the order's title and id.
 * It hands that item to ActionLauncher.runAction with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens the order's detail page (type 239, "&OID="). */
public final class OrderGroupClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final OrderGroup order;

	public OrderGroupClickListener(OrderListAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		ActionItem detail = new ActionItem();
		detail.actionType = 239;
		detail.title = order.title;
		// An order with id 57 gives the parameter "&OID=57".
		detail.actionParam = "&OID=" + order.id;
		ActionLauncher.runAction(adapter.activity, detail, null, null, null);
	}
}
