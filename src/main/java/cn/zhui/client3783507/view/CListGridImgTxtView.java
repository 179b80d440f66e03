/*
 * Shows a paged two-column grid of items under a row of category tabs. Each load runs the shared
 * GridLoadTask on a new thread, and the task reads and writes the paging fields through the static
 * accessors. The task hands the reply back through setResult and showResult, which posts the UI
 * work to the main-thread handler. To switch category, call setCurrentTab and then loadCurrentTab,
 * because the request's category id must be set before the load thread starts.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.GridItem;
import unnamed.GridListResult;
import unnamed.GridLoadTask;
import unnamed.GridRefreshListener;
import unnamed.GridRefreshTask;
import unnamed.GridRetryListener;
import unnamed.GridScrollListener;
import unnamed.ImageEntry;
import unnamed.ItemChoiceListener;
import unnamed.ListRequest;
import unnamed.LoadingDialog;
import unnamed.PageInfo;
import unnamed.TabAdapter;

/**
 * A two-column grid of picture and text cells under a tab for each category of the list; a tab
 * loads its category, the next page loads when the end shows.
 */
public class CListGridImgTxtView extends LinearLayout {
	private final BaseActivity activity;
	private final GridView tabView;
	private final GridView gridView;
	private final TextView emptyView;
	private final LoadingDialog progressDialog;
	/**
	 * Bound to the main looper, so runnables posted from the load thread run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final GridLoadTask loadTask = new GridLoadTask(this);
	private final ListRequest request;
	/**
	 * This class only hands out this list and imageEntries through their getters and never changes
	 * them itself.
	 */
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	private final ArrayList<ImageEntry> imageEntries = new ArrayList<ImageEntry>();
	private final ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
	private final TabAdapter tabAdapter;
	/**
	 * The last reply, stored by the load thread through setResult and read on the main thread by
	 * the runnables that showResult posts.
	 */
	private GridListResult result;
	/** 1 drops a trailing load-more cell from the grid before the next page comes. */
	private final int loadMode;
	/**
	 * Half the screen width, to match the two columns; integer division drops an odd pixel, so a
	 * 721-pixel screen gives 360.
	 */
	private final int columnWidth;
	private int page = 1;
	/**
	 * Stays 1 until a reply carries page info, which setPageInfo copies in.
	 */
	private int pageCount = 1;
	/**
	 * -1 means no scroll position recorded yet, and reload resets it to -1.
	 */
	private int lastFirstVisible = -1;
	/**
	 * Index into tabs. It is -1 until a tab is chosen, and indexOf also gives -1 for a tab that is
	 * not in the list.
	 */
	private int selectedTab = -1;
	private boolean loading;
	private boolean firstLoad = true;
	/**
	 * True when the next reply should replace the shown cells instead of adding to them; reload
	 * sets it.
	 */
	private boolean clearList = true;

	public CListGridImgTxtView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		request = new ListRequest(activity.actionItem.actionParam);
		loadMode = activity.actionItem.uiControl;
		columnWidth = activity.screenWidth / 2;
		setOrientation(VERTICAL);
		tabView = new GridView(activity);
		tabAdapter = new TabAdapter(this, tabs);
		tabView.setAdapter(tabAdapter);
		addView(tabView);
		emptyView = new TextView(activity);
		emptyView.setText(R.string.list_empty);
		emptyView.setVisibility(GONE);
		addView(emptyView);
		gridView = new GridView(activity);
		gridView.setNumColumns(2);
		gridView.setColumnWidth(columnWidth);
		gridView.setOnScrollListener(new GridScrollListener(this));
		// Height 0 with weight 1 gives the grid all the height left after the tabs and the empty
		// text.
		addView(gridView, new LayoutParams(-1, 0, 1F));
		progressDialog = LoadingDialog.create(activity);
		// Replaces any retry hook already set on the activity.
		activity.refreshCallback = new GridRetryListener(this);
		// The first load starts while the view is being built, so the progress dialog appears
		// straight away.
		reload(this);
	}

	/** Loads page 1 again in place of what is shown. */
	public static void reload(CListGridImgTxtView view) {
		view.page = 1;
		view.clearList = true;
		view.lastFirstVisible = -1;
		// Hidden first so a reload that succeeds does not leave the old empty message on screen.
		view.emptyView.setVisibility(GONE);
		view.progressDialog.show();
		// The same task object is reused; each load only gets a new thread.
		new Thread(view.loadTask).start();
	}

	public static void setCurrentTab(CListGridImgTxtView view, ActionItem tab) {
		view.selectedTab = view.tabs.indexOf(tab);
		// This only changes the request; nothing loads until loadCurrentTab or reload runs.
		view.request.categoryId = tab.actionId;
	}

	public static void loadCurrentTab(CListGridImgTxtView view) {
		// The tabs are redrawn before the load, so the new selection shows while page 1 is
		// fetched.
		view.tabAdapter.notifyDataSetChanged();
		reload(view);
	}

	/** Shows a loaded page (called on the load thread): the tabs the first time, then the cells. */
	public static void showResult(final CListGridImgTxtView view) {
		view.handler.post(new Runnable() {
			public void run() {
				// Tabs are filled once: only while still empty and only if the reply has
				// categories. Later replies leave them as they are.
				if (view.tabs.isEmpty() && !view.result.categories.isEmpty()) {
					view.tabs.addAll(view.result.categories);
					// One column per tab keeps every tab in a single row; four categories give
					// four columns.
					view.tabView.setNumColumns(view.tabs.size());
					view.tabAdapter.notifyDataSetChanged();
				}
			}
		});
		// Posted after the tab runnable on the same handler, so the tabs are set before the cells
		// are refreshed.
		view.handler.post(new GridRefreshTask(view));
		view.handler.post(new Runnable() {
			public void run() {
				// The activity's resume hook is set again after every shown page, replacing the
				// earlier one.
				view.activity.resumeCallback = new GridRefreshListener(view);
			}
		});
	}

	public void showEmptyPage(PageInfo pageInfo) {
		setPageInfo(this, pageInfo);
		// Only the empty text is made visible; the grid keeps whatever cells it already has.
		emptyView.setVisibility(VISIBLE);
	}

	/** The load was refused: the reply's actions to choose from, then retry unless hidden, then close. */
	public void showStatus(BaseActivity host, ApiResponse response) {
		// The loading dialog is dismissed first, so the choice dialog is not covered by it.
		progressDialog.dismiss();
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem action : response.actions) {
			choices.add(action.title);
		}
		if (!response.hideRetry) {
			choices.add(host.getString(R.string.retry));
		}
		choices.add(host.getString(R.string.dialog_close));
		// Position decides meaning. With two actions and retry shown, positions 0 and 1 are the
		// actions, 2 is retry and 3 is close. The listener gets the same array so it can tell them
		// apart.
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		new AlertDialog.Builder(host).setTitle(response.message)
				.setItems(items, new ItemChoiceListener(this, response, host, items)).show();
	}

	public static void setPageInfo(CListGridImgTxtView view, PageInfo pageInfo) {
		// Without page info the old count is kept, so paging carries on as it did before.
		if (pageInfo != null) {
			view.pageCount = pageInfo.pageCount;
		}
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static GridView getGridView(CListGridImgTxtView view) {
		return view.gridView;
	}

	public static BaseAdapter getListAdapter(CListGridImgTxtView view) {
		return (BaseAdapter) view.gridView.getAdapter();
	}

	public static int getColumnWidth(CListGridImgTxtView view) {
		return view.columnWidth;
	}

	public static int getLoadMode(CListGridImgTxtView view) {
		return view.loadMode;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(CListGridImgTxtView view) {
		return view.handler;
	}

	public static GridLoadTask getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}

	public static ListRequest getRequest(CListGridImgTxtView view) {
		return view.request;
	}

	public static String getFetchOptions(CListGridImgTxtView view) {
		// Always returns an empty string.
		return "";
	}

	public static GridListResult getResult(CListGridImgTxtView view) {
		return view.result;
	}

	public static void setResult(CListGridImgTxtView view, GridListResult result) {
		view.result = result;
	}

	public static ArrayList<GridItem> getGridItems(CListGridImgTxtView view) {
		return view.gridItems;
	}

	public static ArrayList<ImageEntry> getImageEntries(CListGridImgTxtView view) {
		return view.imageEntries;
	}

	public static int getSelectedTab(CListGridImgTxtView view) {
		return view.selectedTab;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static void setPage(CListGridImgTxtView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static void setFirstLoad(CListGridImgTxtView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static boolean isClearList(CListGridImgTxtView view) {
		return view.clearList;
	}

	public static void setClearList(CListGridImgTxtView view, boolean clear) {
		view.clearList = clear;
	}

	public static int getLastFirstVisible(CListGridImgTxtView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView view, int first) {
		view.lastFirstVisible = first;
	}
}
