/*
 * Handles the second button of an order or of an order line, depending on which constructor made
 * it. Only the order form fills adapter and order, and only the line form fills lineAdapter and
 * line.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3783507.R;

/** The second action of an order asks first (ConfirmOrderClickListener runs it); an order line's runs at once. */
public final class SecondActionClickListener implements View.OnClickListener {
	OrderListAdapter adapter;
	OrderGroup order;
	private WeShopOrderDetailAdapter lineAdapter;
	private OrderDetailItem line;

	public SecondActionClickListener(OrderListAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	public SecondActionClickListener(WeShopOrderDetailAdapter adapter, OrderDetailItem item) {
		lineAdapter = adapter;
		line = item;
	}

	@Override
	public void onClick(View v) {
		// A null order means the line constructor was used.
		if (order == null) {
			// Runs entry 1 of the line's actions, so the line needs at least two actions.
			ActionLauncher.runAction(lineAdapter.activity, line.actions.get(1), null, null, null);
			return;
		}
		// The message is the action's title plus "?", for example "Cancel order?". Cancel closes
		// the dialog through DismissMyOrderDialogListener.
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.note_title)
				.setMessage(order.actions.get(1).title + "?")
				.setPositiveButton(android.R.string.ok, new ConfirmOrderClickListener(this))
				.setNegativeButton(android.R.string.cancel, new DismissMyOrderDialogListener(adapter.view)).show();
	}
}
