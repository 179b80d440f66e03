/*
 * Runs a feed list that grows one page at a time inside a frame. setData takes the first page,
 * records its page numbers, appends its entries to the shared item list and attaches the adapter
 * and footer. It also sets up two triggers, a scroll to the list's end and the host activity's
 * refresh callback. Each trigger sets `loading` and starts a worker task on a new thread that is
 * handed this view. finishLoading and loadFailed clear the flag, and the static accessors expose
 * items, page counters, adapter and list to other classes. Until setData has run, neither trigger
 * is installed.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.PagedListView;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicLoadMoreTask;
import unnamed.FriendDynamicReloadTask;
import unnamed.FriendDynamicPage;
import unnamed.LoadingFooterView;
import unnamed.OrderListConfig;
import unnamed.ScrollCallback;
import unnamed.WeiboPageRefreshCallback;

/**
 * The friends' feed ("FriendDynamicList"), 20 a page as the list scrolls; the host's refresh entry
 * loads page 1 again.
 */
public class WeShopFriendDynamicView extends FrameLayout {
	private BaseActivity activity;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ArrayList items = new ArrayList();
	private final PagedListView dynamicListView;
	private FriendDynamicAdapter dynamicAdapter;
	/**
	 * Starts at 1 and is taken from the page in setData. It is incremented before a load-more
	 * thread starts, so during that load it already holds the number of the page being fetched.
	 */
	private int currentPage = 1;
	private int totalPages;
	/**
	 * Set when a load or reload thread starts and cleared only by finishLoading. Without it, every
	 * scroll event at the list's end would start another thread.
	 */
	private boolean loading;
	private LoadingFooterView footer;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		dynamicListView = new PagedListView(context);
		addView(dynamicListView);
	}

	public void setData(BaseActivity activity, FriendDynamicPage page) {
		this.activity = activity;
		currentPage = page.pageInfo.currentPage;
		totalPages = page.pageInfo.pageCount;
		// For example, currentPage 3 of pageCount 3 gives true: no footer is added and scrolling
		// starts no load.
		dynamicListView.isLastPage = currentPage >= totalPages;
		// Entries are appended, not replaced, so a second setData call keeps the earlier ones.
		items.addAll(page.items);
		// the footer says more is loading until the last page is in
		footer = new LoadingFooterView(activity, activity);
		if (!dynamicListView.isLastPage) {
			dynamicListView.addFooterView(footer);
		}
		dynamicAdapter = new FriendDynamicAdapter(this, activity, items);
		dynamicListView.setAdapter(dynamicAdapter);
		dynamicListView.setOnScrollListener(new OrderListConfig(new ScrollCallback() {
			public void onScroll(int first, int visible, int total) {
				// total > 0 keeps an empty list from firing, since 0 + 0 >= 0. With first 15,
				// visible 5 and total 20, 20 >= 20 starts the next page.
				if (total > 0 && first + visible >= total && !loading && !dynamicListView.isLastPage) {
					loading = true;
					currentPage++;
					new Thread(new FriendDynamicLoadMoreTask(WeShopFriendDynamicView.this)).start();
				}
			}
		}));
		// Replaces whatever refresh callback the activity held. A refresh asked for during a load
		// is dropped, not queued.
		activity.refreshCallback = new WeiboPageRefreshCallback() {
			public void onRefresh() {
				if (!loading) {
					loading = true;
					new Thread(new FriendDynamicReloadTask(WeShopFriendDynamicView.this)).start();
				}
			}
		};
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopFriendDynamicView view) {
		return view.uiHandler;
	}

	public static ArrayList getItems(WeShopFriendDynamicView view) {
		return view.items;
	}

	public static void addItems(WeShopFriendDynamicView view, List items) {
		view.items.addAll(items);
	}

	public static FriendDynamicAdapter getDynamicAdapter(WeShopFriendDynamicView view) {
		return view.dynamicAdapter;
	}

	public static PagedListView getDynamicListView(WeShopFriendDynamicView view) {
		return view.dynamicListView;
	}

	public static int getCurrentPage(WeShopFriendDynamicView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPages(WeShopFriendDynamicView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopFriendDynamicView view, int pages) {
		view.totalPages = pages;
	}

	/** Called off the main thread when a page did not come: loading ends, with the message. */
	public static void loadFailed(final WeShopFriendDynamicView view, final String message) {
		// Posted to the main looper because the footer and the Toast must be touched on the UI
		// thread.
		view.uiHandler.post(new Runnable() {
			public void run() {
				finishLoading(view);
				Toast.makeText(view.activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Changes footers, so it must run on the UI thread. It drops the footer once the last page is
	 * in, and puts it back if more pages remain and no footer is attached, for example after a
	 * reload.
	 */
	public static void finishLoading(WeShopFriendDynamicView view) {
		view.loading = false;
		if (view.dynamicListView.isLastPage) {
			view.dynamicListView.removeFooterView(view.footer);
		} else if (view.dynamicListView.getFooterViewsCount() == 0) {
			view.dynamicListView.addFooterView(view.footer);
		}
	}
}
