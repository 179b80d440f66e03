/*
 * Shows a member list that grows one page at a time as the user scrolls, with the loading done off
 * the main thread. The constructor wires the scroll listener, installs a refresh callback on the
 * activity and runs the first load on the calling thread. Each later page is fetched by the one
 * shared ListLoadTask on a new thread, which then hands back to the main thread through
 * postUpdate. The helper task classes read and write this view's private state only through the
 * static accessors below; currentPage and loading are shared by the UI thread and the load thread.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.PagedListView;
import unnamed.ListAdapterImpl;
import unnamed.ListLoadTask;
import unnamed.ListRefreshTask;
import unnamed.ListReloadTask;
import unnamed.ListRequest;
import unnamed.ListUpdateTask;
import unnamed.MenuListResult;
import unnamed.OrderListConfig;
import unnamed.WeiboPageRefreshCallback;

/** A member list: entries with picture, title and detail, 20 a page, the next when the end shows. */
public class MListView extends FrameLayout {
	private final BaseActivity activity;
	private final PagedListView listView;
	private final ListRequest listInfo;
	private final OrderListConfig orderListConfig = new OrderListConfig();
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * A single task instance is reused for every page; it takes the page to load from currentPage,
	 * not from an argument.
	 */
	private final ListLoadTask loadTask = new ListLoadTask(this);
	private MenuListResult result;
	private ArrayList items = new ArrayList();
	private ListAdapterImpl listAdapter;
	/**
	 * Starts at 1, rises by one per scroll-triggered load, and goes back to 1 on refresh.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	/**
	 * Guards the scroll listener so that only one background load is started at a time.
	 */
	private boolean loading;

	public MListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		listInfo = new ListRequest(activity.actionItem.actionParam);
		listView = new PagedListView(activity);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Example: first=10, visible=10, total=20 means the last row is on screen, so page
				// 2 is requested; total>0 stops an empty list (0+0==0) from firing a load.
				if (total > 0 && first + visible == total && !listView.isLastPage && !loading) {
					// Incremented before the thread starts, so the load task already sees the new
					// page number.
					currentPage++;
					startLoading(MListView.this);
				}
			}
		});
		addView(listView);
		activity.refreshCallback = new WeiboPageRefreshCallback() {
			public void onRefresh() {
				// Only the page number is reset here; the list work itself is posted to the main
				// thread as ListRefreshTask.
				currentPage = 1;
				uiHandler.post(new ListRefreshTask(MListView.this));
			}
		};
		// The first load runs synchronously inside the constructor, not on a background thread.
		new ListReloadTask(this).run();
	}

	/** Loads the current page in the background. */
	public static void startLoading(final MListView view) {
		// Set before the thread starts, so a second onScroll that arrives right away already sees
		// a load in progress.
		view.loading = true;
		new Thread(new Runnable() {
			public void run() {
				view.loadTask.run();
				view.loading = false;
			}
		}).start();
	}

	/**
	 * Background tasks call this to get back onto the main thread before touching the adapter or
	 * the views.
	 */
	public static void postUpdate(MListView view) {
		view.uiHandler.post(new ListUpdateTask(view));
	}

	public static BaseActivity getActivity(MListView view) {
		return view.activity;
	}

	public static ListRequest getListInfo(MListView view) {
		return view.listInfo;
	}

	public static OrderListConfig getOrderListConfig(MListView view) {
		return view.orderListConfig;
	}

	public static PagedListView getListView(MListView view) {
		return view.listView;
	}

	public static Handler getUiHandler(MListView view) {
		return view.uiHandler;
	}

	public static MenuListResult getResult(MListView view) {
		return view.result;
	}

	public static void setResult(MListView view, MenuListResult result) {
		view.result = result;
	}

	public static ArrayList getItems(MListView view) {
		return view.items;
	}

	public static void setItems(MListView view, ArrayList items) {
		view.items = items;
	}

	public static ListAdapterImpl getListAdapter(MListView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(MListView view, ListAdapterImpl adapter) {
		view.listAdapter = adapter;
	}

	public static int getCurrentPage(MListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(MListView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(MListView view) {
		return view.pageCount;
	}

	public static void setPageCount(MListView view, int count) {
		view.pageCount = count;
	}
}
