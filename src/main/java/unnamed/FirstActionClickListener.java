package unnamed;

import android.app.Activity;
import android.view.View;

/** Runs the first action of an order (list) or of an order line (detail). */
public final class FirstActionClickListener implements View.OnClickListener {
	private final Activity activity;
	private final ActionItem action;

	/**
	 * The action is fixed here, so an empty actions list makes get(0) throw at construction, not
	 * at click time.
	 */
	public FirstActionClickListener(OrderListAdapter adapter, OrderGroup order) {
		activity = adapter.activity;
		action = order.actions.get(0);
	}

	public FirstActionClickListener(WeShopOrderDetailAdapter adapter, OrderDetailItem item) {
		activity = adapter.activity;
		action = item.actions.get(0);
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.runAction(activity, action, null, null, null);
	}
}
