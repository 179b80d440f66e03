/*
 * Shows a paged grid of square pictures, with the list's categories in a narrow column on the
 * left. The constructor lays out both views and starts GridDataLoader on a thread. That loader
 * fills the shared fields through the static accessors and stores the reply with setListData.
 * onLoadSuccess then copies the page count and posts GridViewRefresher to the main thread. To
 * change category, call setCurrentAction and then refreshList, because the request's category id
 * must be set before the loader thread starts.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.EmptyTouchListener;
import unnamed.GridDataLoader;
import unnamed.GridItem;
import unnamed.GridListResult;
import unnamed.GridViewRefresher;
import unnamed.ImageEntry;
import unnamed.ItemDialogClickListener;
import unnamed.ItemHighlightListener;
import unnamed.ListRequest;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadingDialog;
import unnamed.TextListAdapter;

/**
 * A grid of square pictures beside the list's categories: items open their actions, category
 * pictures open their category; the next page loads when the end shows.
 */
public class CListGridView extends LinearLayout {
	private final BaseActivity activity;
	private final ListView categoryView;
	private final GridView gridView;
	private final LoadingDialog progressDialog;
	/**
	 * Bound to the main looper, so runnables posted from the loader thread run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final GridDataLoader loadTask = new GridDataLoader(this);
	private final ListRequest request;
	/**
	 * This class only hands out this list and imageEntries through their getters and never changes
	 * them itself.
	 */
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	private final ArrayList<ImageEntry> imageEntries = new ArrayList<ImageEntry>();
	/**
	 * Not final because initCategories swaps in a new list, while updateCategories changes the
	 * current list in place.
	 */
	private ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	/**
	 * Null until initCategories runs, so initCategories must come before updateCategories.
	 */
	private TextListAdapter categoryAdapter;
	/**
	 * The latest reply, stored by the loader through setListData and read by onLoadSuccess.
	 */
	private GridListResult listData;
	private int cellSize;
	private int page = 1;
	/**
	 * Stays 1 until a reply carries page info.
	 */
	private int pageCount = 1;
	/**
	 * -1 means no scroll position recorded yet, and refreshList resets it to -1.
	 */
	private int lastFirstVisible = -1;
	/**
	 * Index into categories. It is -1 until one is chosen, and also -1 for an item the list lacks.
	 */
	private int selectedIndex = -1;
	private boolean loading;
	private boolean firstLoad = true;
	/**
	 * True when the next reply should replace the shown cells instead of adding to them;
	 * refreshList sets it.
	 */
	private boolean clearList = true;

	public CListGridView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		request = new ListRequest(activity.actionItem.actionParam);
		// A quarter of the screen width. On a 720-pixel screen each cell is 180 pixels: the
		// category column takes one quarter and three grid columns fill the other three.
		cellSize = activity.screenWidth / 4;
		categoryView = new ListView(activity);
		categoryView.setOnItemSelectedListener(new ItemHighlightListener(this));
		// The category column is one cell wide and as tall as the parent (-1).
		addView(categoryView, new LayoutParams(cellSize, -1));
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		gridView.setColumnWidth(cellSize);
		gridView.setOnScrollListener(new LoadMoreScrollListener(this));
		gridView.setOnTouchListener(new EmptyTouchListener(this));
		// Width 0 with weight 1 gives the grid all the width the category column leaves.
		addView(gridView, new LayoutParams(0, -1, 1F));
		progressDialog = LoadingDialog.create(activity);
		// The first load starts while the view is being built, with the progress dialog already
		// showing.
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** Shows the list's categories afresh. */
	public void initCategories(ArrayList<ActionItem> items) {
		// The items are copied into a new list, so later changes to the caller's list do not reach
		// the adapter.
		categories = new ArrayList<ActionItem>(items);
		categoryAdapter = new TextListAdapter(this, categories);
		categoryView.setAdapter(categoryAdapter);
		// The column is hidden when there are no categories, so the grid takes the full width.
		categoryView.setVisibility(categories.isEmpty() ? GONE : VISIBLE);
	}

	public static void updateCategories(CListGridView view, ArrayList<ActionItem> items) {
		// The list is changed in place, because the adapter holds this same list object and needs
		// only a notify.
		view.categories.clear();
		view.categories.addAll(items);
		view.categoryAdapter.notifyDataSetChanged();
	}

	/** The load was refused: the reply's actions to choose from, then retry unless hidden, then close. */
	public void showActionDialog(Context context, ApiResponse result) {
		// The loading dialog is dismissed first, so the choice dialog is not covered by it.
		progressDialog.dismiss();
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem action : result.actions) {
			choices.add(action.title);
		}
		if (!result.hideRetry) {
			choices.add(context.getString(R.string.retry));
		}
		choices.add(context.getString(R.string.dialog_close));
		// Position decides meaning. With one action and retry shown, 0 is the action, 1 is retry
		// and 2 is close. The listener gets the array to match them.
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		new AlertDialog.Builder(context).setTitle(result.message)
				.setItems(items, new ItemDialogClickListener(this, result, context, items)).show();
	}

	/** Shows a loaded page (called on the load thread). */
	public static void onLoadSuccess(CListGridView view) {
		// Without page info the previous count is kept.
		if (view.listData.pageInfo != null) {
			view.pageCount = view.listData.pageInfo.pageCount;
		}
		// The view changes are posted, because this runs on the loader thread.
		view.handler.post(new GridViewRefresher(view));
	}

	/** Makes a category current. */
	public static void setCurrentAction(CListGridView view, ActionItem item) {
		view.selectedIndex = view.categories.indexOf(item);
		// This only changes the request; refreshList starts the load.
		view.request.categoryId = item.actionId;
	}

	/** Loads page 1 of the current category in place of what is shown. */
	public static void refreshList(CListGridView view) {
		view.page = 1;
		view.clearList = true;
		view.lastFirstVisible = -1;
		view.progressDialog.show();
		// The same loader object is reused; each load only gets a new thread.
		new Thread(view.loadTask).start();
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static LoadingDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static GridDataLoader getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static ListRequest getRequest(CListGridView view) {
		return view.request;
	}

	public static String getFilter(CListGridView view) {
		// Always returns an empty string.
		return "";
	}

	public static GridListResult getListData(CListGridView view) {
		return view.listData;
	}

	public static void setListData(CListGridView view, GridListResult data) {
		view.listData = data;
	}

	public static ArrayList<GridItem> getGridItems(CListGridView view) {
		return view.gridItems;
	}

	public static ArrayList<ImageEntry> getImageEntries(CListGridView view) {
		return view.imageEntries;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	public static void setPage(CListGridView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListGridView view) {
		view.page++;
	}

	public static int getPageCount(CListGridView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListGridView view) {
		return view.loading;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static void setFirstLoad(CListGridView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static boolean isClearList(CListGridView view) {
		return view.clearList;
	}

	public static void setClearList(CListGridView view, boolean clear) {
		view.clearList = clear;
	}

	public static int getLastFirstVisible(CListGridView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridView view, int first) {
		view.lastFirstVisible = first;
	}
}
