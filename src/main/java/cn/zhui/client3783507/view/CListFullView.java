/*
 * A paged list screen that fetches pages on a worker thread and shows them in a PagedListView
 * above a loading footer. The constructor hooks refresh and resume callbacks into the activity and
 * calls reload for page 1. The fetch runnable, scroll listener and update runnable share the page
 * counter, result, item lists and flags through the static accessors. postResult records the page
 * count and hands the result to the main thread.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.PagedListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResponse;
import unnamed.FullListFetchRunnable;
import unnamed.FullListLoadListener;
import unnamed.FullListRefreshListener;
import unnamed.FullListScrollListener;
import unnamed.FullListUpdateRunnable;
import unnamed.GridItem;
import unnamed.GridListResult;
import unnamed.ImageEntry;
import unnamed.ListRequest;

/**
 * A full-screen list of items or pictures: page 1 first, the next page when the end shows, all
 * again on refresh. The activity's progress bar shows while a refresh runs.
 */
public class CListFullView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem pageItem;
	private final ListRequest request;
	private final PagedListView listView;
	private final TextView footerView;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final FullListFetchRunnable fetchRunnable = new FullListFetchRunnable(this);
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	private final ArrayList<ImageEntry> imageEntries = new ArrayList<ImageEntry>();
	/**
	 * The latest page the fetch stored with setResult; postResult reads it.
	 */
	private GridListResult result;
	/**
	 * page counts from 1; pageCount stays 1 until a reply carries page info.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 means no scroll position has been recorded since the last reload.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean initialLoad = true;
	private boolean clearOnLoad = true;

	public CListFullView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		pageItem = activity.actionItem;
		request = new ListRequest(pageItem.actionParam);
		listView = new PagedListView(activity);
		footerView = new TextView(activity);
		footerView.setText(R.string.loading);
		listView.setScrollCallback(new FullListScrollListener(this));
		setOrientation(VERTICAL);
		// -1 is MATCH_PARENT; a zero height with weight 1 gives the list all the space the footer
		// leaves.
		addView(listView, new LayoutParams(-1, 0, 1F));
		addView(footerView);
		activity.refreshCallback = new FullListLoadListener(this);
		activity.resumeCallback = new FullListRefreshListener(this);
		reload(this);
	}

	/** Loads page 1 again in place of what is shown. */
	public static void reload(CListFullView view) {
		// Goes back to page 1 with clearOnLoad set and the scroll mark cleared, then turns on the
		// activity's loading state before the fetch thread starts.
		view.page = 1;
		view.clearOnLoad = true;
		view.lastFirstVisible = -1;
		// BaseActivity's loading state is separate from this view's own loading field.
		BaseActivity.setLoading(view.activity, true);
		new Thread(view.fetchRunnable).start();
	}

	public static void finishRefresh(CListFullView view) {
		BaseActivity.setLoading(view.activity, false);
	}

	/** Shows a loaded page (called on the fetch thread). */
	public static void postResult(CListFullView view) {
		// A reply without page info keeps the previous page count.
		if (view.result.pageInfo != null) {
			view.pageCount = view.result.pageInfo.pageCount;
		}
		// The UI update is posted to the main looper because this runs on the fetch thread.
		view.uiHandler.post(new FullListUpdateRunnable(view));
	}

	/** The server refused the page: says why. */
	public void showStatus(ApiResponse status) {
		// A refused page ends the refresh state and hides the footer before the error shows.
		finishRefresh(this);
		footerView.setVisibility(GONE);
		ActionLauncher.showError(activity, status.message, status);
	}

	public static BaseActivity getHostContext(CListFullView view) {
		return view.activity;
	}

	public static ActionItem getPageItem(CListFullView view) {
		return view.pageItem;
	}

	public static ListRequest getRequest(CListFullView view) {
		return view.request;
	}

	public static String getRequestExtra(CListFullView view) {
		// Always the empty string.
		return "";
	}

	public static PagedListView getListView(CListFullView view) {
		return view.listView;
	}

	public static View getFooterView(CListFullView view) {
		return view.footerView;
	}

	public static Handler getUiHandler(CListFullView view) {
		return view.uiHandler;
	}

	public static FullListFetchRunnable getFetchRunnable(CListFullView view) {
		return view.fetchRunnable;
	}

	public static ArrayList<GridItem> getGridItems(CListFullView view) {
		return view.gridItems;
	}

	public static ArrayList<ImageEntry> getImageEntries(CListFullView view) {
		return view.imageEntries;
	}

	public static GridListResult getResult(CListFullView view) {
		return view.result;
	}

	public static void setResult(CListFullView view, GridListResult result) {
		view.result = result;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static void nextPage(CListFullView view) {
		// Only advances the counter; no fetch starts here.
		view.page++;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static void setInitialLoad(CListFullView view, boolean initialLoad) {
		view.initialLoad = initialLoad;
	}

	public static boolean isClearOnLoad(CListFullView view) {
		return view.clearOnLoad;
	}

	public static void setClearOnLoad(CListFullView view, boolean clear) {
		view.clearOnLoad = clear;
	}

	public static int getLastFirstVisible(CListFullView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListFullView view, int first) {
		view.lastFirstVisible = first;
	}
}
