/*
 * Shows one order's status, total, line list and up to two action buttons, all filled from an
 * OrderDetailResult fetched off the UI thread. The constructor inflates the layout, installs the
 * result listener and starts the first load. load runs OrderDetailLoadTask on a new thread.
 * applyDetail stores the result that refreshPage reads, so it has to come first. The static
 * accessors let the listener and task classes reach the page's activity, handler and result.
 */
package cn.zhui.client3783507.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionItem;
import unnamed.Loadable;
import unnamed.OrderDetailActivityResultListener;
import unnamed.OrderDetailCancelListener;
import unnamed.OrderDetailConfirmListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailRefundListener;
import unnamed.OrderDetailResult;
import unnamed.WeShopOrderDetailAdapter;

/**
 * One order (type 239, "&OID=" in actionParam): its lines, receiver, status and total, with its
 * buttons (the first cancels an unpaid order or runs the next step, the second refunds or pays).
 * It loads once, and again when a screen it opened answers 60235 or an action run in place is done.
 */
public class WeShopOrderDetailPage extends FrameLayout implements Loadable {
	private final BaseActivity activity;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
	 * posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Null until applyDetail runs; refreshPage and getOrderResult hand it out or dereference it
	 * without a check.
	 */
	private OrderDetailResult orderResult;

	public WeShopOrderDetailPage(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.order_detail, this);
		// Installed before the first load, so an answer from any screen this page opens goes to
		// OrderDetailActivityResultListener.
		activity.setActivityResultListener(new OrderDetailActivityResultListener(this));
		load();
	}

	@Override
	public void load() {
		// Each call starts its own thread, so two loads close together run at the same time and
		// the later one to finish decides what is shown.
		new Thread(createLoadRunnable(this)).start();
	}

	/** Called on the loading thread: the loaded order is shown on the UI thread. */
	public void refreshPage() {
		final WeShopOrderDetailPage page = this;
		handler.post(new Runnable() {
			public void run() {
				((TextView) findViewById(R.id.order_detail_status)).setText(orderResult.detail.status);
				((TextView) findViewById(R.id.order_detail_total)).setText(orderResult.detail.total.getText());
				((ListView) findViewById(R.id.order_detail_list)).setAdapter(
						new WeShopOrderDetailAdapter(page, activity, orderResult.detail));
				TextView first = (TextView) findViewById(R.id.order_detail_action1);
				TextView second = (TextView) findViewById(R.id.order_detail_action2);
				// Zero items hide both buttons, one item shows only the first, and two or more
				// show both; items past the second never get a button.
				first.setVisibility(orderResult.items.size() > 0 ? View.VISIBLE : View.GONE);
				second.setVisibility(orderResult.items.size() > 1 ? View.VISIBLE : View.GONE);
				if (orderResult.items.size() > 0) {
					ActionItem action = orderResult.items.get(0);
					first.setText(action.title);
					// A plain substring test: any actionParam containing "Op=cancel" gets the
					// cancel listener, and every other action gets the confirm listener.
					first.setOnClickListener(action.actionParam.contains("Op=cancel")
							? new OrderDetailCancelListener(page, action) : new OrderDetailConfirmListener(page, action));
				}
				if (orderResult.items.size() > 1) {
					second.setText(orderResult.items.get(1).title);
					// Only the second button follows its item's enabled flag; the first keeps
					// whatever enabled state the layout gives it.
					second.setEnabled(orderResult.items.get(1).enabled);
					// The refund listener gets only the page, not the action item, so it has to
					// find what it needs through the static accessors.
					second.setOnClickListener(new OrderDetailRefundListener(page));
				}
			}
		});
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	/** The order named by "OID=" in the screen's actionParam. */
	public static int getOrderId(WeShopOrderDetailPage page) {
		String param = page.activity.actionItem.actionParam;
		// For "a=1&OID=57&b=2" the text after "OID=" is "57&b=2", which is cut at the first '&' to
		// give 57. With no '&' after the id, the whole tail is parsed. Integer.parseInt throws
		// NumberFormatException when what is left is not an int.
		String id = param.substring(param.indexOf("OID=") + 4);
		return Integer.parseInt(id.indexOf('&') < 0 ? id : id.substring(0, id.indexOf('&')));
	}

	public static void applyDetail(WeShopOrderDetailPage page, OrderDetailResult result) {
		page.orderResult = result;
	}

	public static OrderDetailResult getOrderResult(WeShopOrderDetailPage page) {
		return page.orderResult;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static Runnable createLoadRunnable(WeShopOrderDetailPage page) {
		return new OrderDetailLoadTask(page);
	}

	public static void showError(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		// The OK button's handling is left to OrderDetailDismissListener.
		new AlertDialog.Builder(activity).setTitle(R.string.note_title).setMessage(message)
				.setPositiveButton(android.R.string.ok, new OrderDetailDismissListener(page)).show();
	}
}
