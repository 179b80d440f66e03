/*
 * Shows a paged list of orders, with a loading view and an empty view. The view is its own
 * ScrollCallback, wrapped by listConfig, which is the list's scroll listener, so end-of-list
 * scrolls reach onScroll. One loadRunnable is started on a new thread at construction and again
 * for each later page. onOrdersLoaded posts an OrderListUpdateRunnable to the UI thread. The list,
 * adapter, result, page index and loading flag are exposed to other classes through static
 * accessors and setters.
 */
package cn.zhui.client3783507.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.DismissMyOrderDialogListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderResult;
import unnamed.MyOrderResultListener;
import unnamed.OpenMainClickListener;
import unnamed.OrderInfo;
import unnamed.OrderListAdapter;
import unnamed.OrderListConfig;
import unnamed.OrderListUpdateRunnable;
import unnamed.OrderLoadRunnable;
import unnamed.ScrollCallback;

/**
 * My orders (type 232, "FilterType=N" in actionParam: 3 awaiting payment, 4 shipment, 5 shipped,
 * 6 received, 8 refund; 0 all), 20 a page, the next page when the list is scrolled to its end.
 */
public class WeShopMyOrderView extends FrameLayout implements ScrollCallback {
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ArrayList orders = new ArrayList();
	/**
	 * Built with this view as its ScrollCallback and installed as the list's scroll listener.
	 */
	private final OrderListConfig listConfig = new OrderListConfig(this);
	/**
	 * The same instance runs on a fresh Thread for the first page and each later page, so whatever
	 * it needs must come from this view.
	 */
	private final OrderLoadRunnable loadRunnable = new OrderLoadRunnable(this);
	private final ListView listView;
	private final View loadingView;
	private OrderListAdapter orderAdapter;
	private MyOrderResult orderResult;
	/**
	 * Starts at 1 and is incremented before each later load starts.
	 */
	private int pageIndex = 1;
	private boolean loading;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.my_order, this);
		listView = (ListView) findViewById(R.id.my_order_list);
		loadingView = findViewById(R.id.my_order_loading);
		// The empty view shows while the list has no adapter or no rows; it is also clickable.
		listView.setEmptyView(findViewById(R.id.my_order_empty));
		listView.setOnScrollListener(listConfig);
		findViewById(R.id.my_order_home).setOnClickListener(new OpenMainClickListener(this));
		findViewById(R.id.my_order_empty).setOnClickListener(new MyOrderHomeClickListener(this));
		activity.setActivityResultListener(new MyOrderResultListener(this));
		new Thread(loadRunnable).start();
	}

	/** Nothing in the app binds a single order here (WeShopOrderBinder is never made). */
	public void bindOrder(OrderInfo order) {
	}

	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only a full last page of exactly 20 orders allows another load; 13 orders, or no result
		// yet, stops it. With first 15, visible 5 and total 20, the end is reached.
		if (!loading && orderResult != null && orderResult.orders.size() == 20
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Set here; it is cleared only by whoever calls setLoading(view, false).
			loading = true;
			pageIndex++;
			new Thread(loadRunnable).start();
		}
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMyOrderView view) {
		return view.uiHandler;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	public static MyOrderResult getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, MyOrderResult result) {
		view.orderResult = result;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopMyOrderView view, int page) {
		view.pageIndex = page;
	}

	/** Called on the loading thread: the page is shown on the UI thread. */
	public static void onOrdersLoaded(WeShopMyOrderView view) {
		// The list update is posted because the adapter and views must change on the UI thread.
		view.uiHandler.post(new OrderListUpdateRunnable(view));
	}

	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		// The loading view is hidden before the dialog, so a failed load does not leave it
		// spinning behind the message.
		view.loadingView.setVisibility(View.GONE);
		new AlertDialog.Builder(activity).setTitle(R.string.note_title).setMessage(message)
				.setPositiveButton(android.R.string.ok, new DismissMyOrderDialogListener(view)).show();
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static ArrayList getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static OrderListAdapter getOrderAdapter(WeShopMyOrderView view) {
		return view.orderAdapter;
	}

	public static void setOrderAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.orderAdapter = adapter;
	}

	public static OrderListConfig getListConfig(WeShopMyOrderView view) {
		return view.listConfig;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static Runnable getLoadRunnable(WeShopMyOrderView view) {
		return view.loadRunnable;
	}

	/**
	 * Returns the view itself.
	 */
	public static View getContainer(WeShopMyOrderView view) {
		return view;
	}
}
