/*
 * Shows the action's list as a plain paged list with a home button above it and a loading footer
 * below it. loadTask fetches the current page on a background thread and posts the reply to show
 * on the main thread. The scroll listener uses the static accessors to read page, pageCount and
 * loading, move to the next page and run the task again. On any failure, failed steps the page
 * back so the same page is asked for again.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.PagedListView;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.GridItemListAdapter;
import unnamed.GridListResult;
import unnamed.ListRequest;
import unnamed.ListScrollListener;
import unnamed.MainLaunchClickListener;

/** A plain list of the items of the action's list, a page more each time its end shows. */
public class CListView extends LinearLayout {
	private final BaseActivity activity;
	private final PagedListView listView;
	private final TextView footerView;
	private final GridItemListAdapter adapter;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * This is the same list object the adapter holds, so changing it and calling notify is enough.
	 */
	private final ArrayList items = new ArrayList();
	private final ListRequest request;
	/**
	 * The page the next run of loadTask fetches; increasePage moves it on before a run.
	 */
	private int page = 1;
	private int pageCount = 1;
	private int lastFirstVisible = -1;
	private boolean loading;
	/** Set when the next page replaces the list. */
	private boolean refresh = true;
	private final Runnable loadTask = new Runnable() {
		public void run() {
			// Set while a fetch runs, so the scroll listener can skip starting a second one.
			loading = true;
			try {
				// Asks for the current page; the other arguments are fixed values.
				final GridListResult result = ApiClient.fetchList(activity, request, "", page, 0, "");
				handler.post(new Runnable() {
					public void run() {
						show(result);
					}
				});
			} catch (final Exception e) {
				handler.post(new Runnable() {
					public void run() {
						footerView.setVisibility(GONE);
						failed();
						ActionLauncher.showError(activity, e.getMessage(), null);
					}
				});
			}
			// Cleared once the reply is posted, which can happen before show has run.
			loading = false;
		}
	};

	public CListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		request = new ListRequest(activity.actionItem.actionParam);
		setOrientation(VERTICAL);
		Button home = new Button(activity);
		home.setText(R.string.list_home);
		home.setOnClickListener(new MainLaunchClickListener(this));
		addView(home);
		listView = new PagedListView(activity);
		footerView = new TextView(activity);
		footerView.setText(R.string.loading);
		adapter = new GridItemListAdapter(listView, activity, activity.actionItem, items);
		listView.setAdapter(adapter);
		listView.setScrollCallback(new ListScrollListener(this));
		addView(listView, new LayoutParams(-1, 0, 1F));
		addView(footerView);
		// Page 1 starts loading as soon as the view is built.
		new Thread(loadTask).start();
	}

	private void show(GridListResult result) {
		// The footer is hidden whether or not the page succeeded.
		footerView.setVisibility(GONE);
		if (!result.status.success) {
			failed();
			ActionLauncher.showError(activity, result.status.message, result.status);
			return;
		}
		// When refresh is set, the old items are cleared before adding, so the page replaces the
		// list instead of extending it.
		if (refresh) {
			items.clear();
		}
		items.addAll(result.gridItems);
		if (result.pageInfo != null) {
			pageCount = result.pageInfo.pageCount;
		}
		// For example, page 3 of 3 marks the last page; without page info, pageCount keeps its
		// earlier value.
		listView.isLastPage = page >= pageCount;
		adapter.notifyDataSetChanged();
	}

	/** A failed page is asked for again at the next scroll. */
	private void failed() {
		// Page 1 is never stepped below 1. If page 3 fails it drops to 2, so the next increase
		// asks for 3 again.
		if (page > 1) {
			page--;
		}
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static void increasePage(CListView view) {
		view.page++;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static int getLastFirstVisible(CListView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView view, int first) {
		view.lastFirstVisible = first;
	}

	public static void setRefresh(CListView view, boolean refresh) {
		view.refresh = refresh;
	}
}
