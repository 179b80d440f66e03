/*
 * Lists nearby shops, page by page, with a keyword search and an area picker. The constructor
 * inflates the layout, connects the list, search box and area label to helper listeners, and
 * starts the first AroundFetchTask on a new thread. The fetch thread reports through
 * notifyShopsLoaded, which posts an AroundLoadRunnable to the main thread carrying the search
 * number the fetch ran under. clearShops raises that number for each new search. Page, keyword,
 * selected city and the loading flag live here and are read and changed by the helper classes
 * through the static accessors.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionItem;
import unnamed.AroundAreaAdapter;
import unnamed.AroundAreaItemClickListener;
import unnamed.AroundEditorActionListener;
import unnamed.AroundFetchTask;
import unnamed.AroundItemClickListener;
import unnamed.AroundLoadRunnable;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopList;
import unnamed.AroundTextWatcher;
import unnamed.CityItem;
import unnamed.AroundDialogDismissListener;
import unnamed.OrderListConfig;

/**
 * Shops nearby (type 280): the shops nearest the stored location, or those of a chosen area,
 * ten a page as the list scrolls, filtered by a keyword. A tap opens the shop's detail (281).
 */
public class WeShopAroundView extends LinearLayout {
	public InputMethodManager inputManager;
	/**
	 * Static, so a single popup slot is shared by every instance; each showAreas call replaces it,
	 * and getAreaPopup lets listeners reach the one now shown.
	 */
	private static PopupWindow areaPopup;
	private final BaseActivity activity;
	private final ActionItem currentAction;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Accumulates the shops of every loaded page until clearShops empties it.
	 */
	private final ArrayList shops = new ArrayList();
	/**
	 * Filled once, from the first result present when the popup opens; later results do not refill
	 * it because it is no longer empty.
	 */
	private final ArrayList cities = new ArrayList();
	private final AroundFetchTask fetchTask = new AroundFetchTask(this);
	/**
	 * The list receives this wrapper, not AroundScrollListener directly.
	 */
	private final OrderListConfig scrollListener = new OrderListConfig(new AroundScrollListener(this));
	private final ListView shopListView;
	private final EditText searchInput;
	private final View searchIcon;
	private final TextView areaLabel;
	private AroundShopList shopResult;
	private AroundShopAdapter shopAdapter;
	private CityItem selectedCity;
	private String keyword = "";
	/**
	 * Starts at 1; nextPage adds one with no upper check here, and pageCount is stored for callers
	 * to compare against.
	 */
	private int currentPage = 1;
	/**
	 * Search counter, starting at 0 and raised by one in clearShops.
	 */
	private int search;
	private int pageCount;
	private int lastVisibleIndex;
	private boolean loading;
	private boolean firstLoad = true;

	public WeShopAroundView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		currentAction = activity.actionItem;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.around, this);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		shopListView = (ListView) findViewById(R.id.around_list);
		searchInput = (EditText) findViewById(R.id.around_search);
		searchIcon = findViewById(R.id.around_search_icon);
		areaLabel = (TextView) findViewById(R.id.around_area);
		shopListView.setOnScrollListener(scrollListener);
		shopListView.setOnItemClickListener(new AroundItemClickListener(this));
		searchInput.setOnClickListener(new AroundSearchClickListener(this));
		searchInput.setOnEditorActionListener(new AroundEditorActionListener(this));
		searchInput.addTextChangedListener(new AroundTextWatcher(this));
		areaLabel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showAreas();
			}
		});
		// The first fetch starts during construction, off the main thread.
		new Thread(fetchTask).start();
	}

	/** The areas that have shops, in a popup under the area label. */
	private void showAreas() {
		// If no result has arrived yet, the cities list stays empty and the popup opens with no
		// rows.
		if (cities.isEmpty() && shopResult != null) {
			cities.addAll(shopResult.cities);
		}
		ListView list = new ListView(activity);
		list.setAdapter(new AroundAreaAdapter(this, activity, cities));
		list.setOnItemClickListener(new AroundAreaItemClickListener(this));
		// The popup is twice the label's width and focusable, so it takes key input while it is
		// shown.
		areaPopup = new PopupWindow(list, areaLabel.getWidth() * 2, LayoutParams.WRAP_CONTENT, true);
		areaPopup.showAsDropDown(areaLabel);
	}

	/** Called by the fetch thread: the list is updated on the main thread with this result. */
	public static void notifyShopsLoaded(WeShopAroundView view, AroundShopList result, int search) {
		// The result and its search number are captured now; the list is changed only when the
		// posted runnable runs on the main thread.
		view.handler.post(new AroundLoadRunnable(view, result, search));
	}

	public static void showMessage(WeShopAroundView view, BaseActivity activity, String message) {
		// Closing this dialog goes through AroundDialogDismissListener, which gets this view.
		new AlertDialog.Builder(activity).setTitle(R.string.note_title).setMessage(message)
				.setPositiveButton(R.string.dialog_close, new AroundDialogDismissListener(view)).show();
	}

	public static BaseActivity getHostActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static ActionItem getCurrentAction(WeShopAroundView view) {
		return view.currentAction;
	}

	public static AroundShopList getShopResult(WeShopAroundView view) {
		return view.shopResult;
	}

	public static void setShopResult(WeShopAroundView view, AroundShopList result) {
		view.shopResult = result;
	}

	public static ArrayList getShops(WeShopAroundView view) {
		return view.shops;
	}

	/** Empties the list for a new search, and tells its adapter at once; pages of an earlier search are then dropped. */
	public static void clearShops(WeShopAroundView view) {
		// Example: search goes from 3 to 4, so a fetch started under 3 that reports later still
		// carries 3.
		view.search++;
		view.shops.clear();
		// The adapter is null until a result has created one through setShopAdapter, so it is only
		// notified when present.
		if (view.shopAdapter != null) {
			view.shopAdapter.notifyDataSetChanged();
		}
	}

	public static int getSearch(WeShopAroundView view) {
		return view.search;
	}

	public static ArrayList getCities(WeShopAroundView view) {
		return view.cities;
	}

	public static CityItem getSelectedCity(WeShopAroundView view) {
		return view.selectedCity;
	}

	public static void setSelectedCity(WeShopAroundView view, CityItem city) {
		view.selectedCity = city;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getCurrentPage(WeShopAroundView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopAroundView view, int page) {
		view.currentPage = page;
	}

	public static void nextPage(WeShopAroundView view) {
		view.currentPage++;
	}

	public static int getPageCount(WeShopAroundView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopAroundView view, int count) {
		view.pageCount = count;
	}

	public static int getLastVisibleIndex(WeShopAroundView view) {
		return view.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(WeShopAroundView view, int index) {
		view.lastVisibleIndex = index;
	}

	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
	}

	public static void setFirstLoad(WeShopAroundView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static AroundFetchTask getFetchTask(WeShopAroundView view) {
		return view.fetchTask;
	}

	public static OrderListConfig getScrollListener(WeShopAroundView view) {
		return view.scrollListener;
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView view) {
		return view.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
		view.shopAdapter = adapter;
	}

	public static ListView getShopListView(WeShopAroundView view) {
		return view.shopListView;
	}

	public static EditText getSearchInput(WeShopAroundView view) {
		return view.searchInput;
	}

	public static View getSearchIcon(WeShopAroundView view) {
		return view.searchIcon;
	}

	public static TextView getAreaLabel(WeShopAroundView view) {
		return view.areaLabel;
	}

	public static PopupWindow getAreaPopup() {
		return areaPopup;
	}
}
