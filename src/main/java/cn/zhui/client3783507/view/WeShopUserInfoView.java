/*
 * Builds the signed-in user's page and lets separate listener and task classes reach its state
 * through static accessors. The constructor inflates the layout and wires the five order-count
 * filters, the coupon and address entries and the remaining buttons. bind must follow, since it
 * supplies the host activity and the reply that the accessors and listeners read. bind registers
 * the result handler, shows the name and avatar, shows or hides the menu and starts the
 * order-count load. Work started off the UI thread reaches the screen through uiHandler, as
 * showMessage does.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionItemClickListener;
import unnamed.FilterClickListener;
import unnamed.FriendDynamicItem;
import unnamed.OrderCountFetchTask;
import unnamed.ProductClickListener;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoAvatarTask;
import unnamed.UserInfoFilter3ClickListener;
import unnamed.UserInfoFilter4ClickListener;
import unnamed.UserInfoFilter5ClickListener;
import unnamed.UserInfoFilter8ClickListener;
import unnamed.UserInfoOptionClickListener;
import unnamed.UserInfoScrollTask;
import unnamed.UserInfoResponse;
import unnamed.UserInfoResultHandler;

/**
 * The signed-in user's page: avatar and name, the order counts by status (each opens My orders
 * with its filter), the account actions, the options and the menu of products.
 */
public class WeShopUserInfoView extends FrameLayout {
	private BaseActivity activity;
	private UserInfoResponse userInfo;
	private UserInfoResponse.MenuInfo menuInfo;
	/** The type of the screen last opened from here; the result handler reads it. */
	private int actionType;
	/**
	 * Bound to the main looper, so a Runnable posted from a worker thread runs on the UI thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private ScrollView scrollView;
	private ImageView avatarView;
	private View loadingView;
	/**
	 * Filled in the constructor in the order of the count ids; getFirstCountView to
	 * getFifthCountView read slots 0 to 4.
	 */
	private TextView[] countViews = new TextView[5];
	private LinearLayout menuLayout;

	public WeShopUserInfoView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.user_info, this);
		scrollView = (ScrollView) findViewById(R.id.user_scroll);
		avatarView = (ImageView) findViewById(R.id.user_avatar);
		loadingView = findViewById(R.id.user_loading);
		menuLayout = (LinearLayout) findViewById(R.id.user_menu);
		int[] counts = { R.id.user_count1, R.id.user_count2, R.id.user_count3, R.id.user_count4,
				R.id.user_count5 };
		// The bound 5 matches both the counts array and countViews; adding a count view means
		// changing all three.
		for (int i = 0; i < 5; i++) {
			countViews[i] = (TextView) findViewById(counts[i]);
		}
		// Each filter button gets its own listener class, built with this view so it can use the
		// static accessors.
		findViewById(R.id.user_filter1).setOnClickListener(new UserInfoFilter3ClickListener(this));
		findViewById(R.id.user_filter2).setOnClickListener(new UserInfoFilter4ClickListener(this));
		findViewById(R.id.user_filter3).setOnClickListener(new UserInfoFilter5ClickListener(this));
		findViewById(R.id.user_filter4).setOnClickListener(new FilterClickListener(this));
		findViewById(R.id.user_filter5).setOnClickListener(new UserInfoFilter8ClickListener(this));
		// 200011 and 210 are the action types ActionLauncher maps to my coupons and my addresses.
		findViewById(R.id.user_coupons).setOnClickListener(new ActionItemClickListener(this, 200011));
		findViewById(R.id.user_addresses).setOnClickListener(new ActionItemClickListener(this, 210));
		findViewById(R.id.user_centre).setOnClickListener(new UserInfoActionClickListener(this));
		findViewById(R.id.user_options).setOnClickListener(new UserInfoOptionClickListener(this));
	}

	/** Shows the loaded info and starts loading the order counts. */
	public void bind(BaseActivity activity, UserInfoResponse userInfo, String plusParams) {
		this.activity = activity;
		this.userInfo = userInfo;
		// Registered in bind, so the results of screens opened from this page reach
		// UserInfoResultHandler, which can read actionType to tell them apart.
		activity.setActivityResultListener(new UserInfoResultHandler(this));
		((TextView) findViewById(R.id.user_name)).setText(userInfo.nickname);
		// run() is called directly, so the avatar task runs on the calling thread rather than on a
		// new one.
		new UserInfoAvatarTask(this).run();
		menuInfo = userInfo.menuInfo;
		// With no menu block, or a block without a menu, the menu section is hidden and no scroll
		// is started.
		if (menuInfo != null && menuInfo.menu != null) {
			showMenu(menuInfo.menu, menuInfo.menu.items);
		} else {
			menuLayout.setVisibility(View.GONE);
		}
		// Order counts are fetched last, after the name, avatar and menu are already on screen.
		reloadData(this);
	}

	/** The menu's title and a row per entry; the page then scrolls down to it. */
	public void showMenu(UserInfoResponse.Menu menu, ArrayList<FriendDynamicItem> items) {
		((TextView) findViewById(R.id.user_menu_title)).setText(menu.title);
		LinearLayout rows = (LinearLayout) findViewById(R.id.user_menu_items);
		// Cleared first so that calling showMenu again replaces the rows instead of appending to
		// them.
		rows.removeAllViews();
		for (FriendDynamicItem item : items) {
			// Inflated with attachToRoot false so the row takes the parent's layout params but is
			// added explicitly below.
			TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.user_menu_row,
					rows, false);
			row.setText(item.title);
			row.setOnClickListener(new ProductClickListener(this, item));
			rows.addView(row);
		}
		// The first value is how far the menu's top lies below the current scroll position: a top
		// of 800 with scrollY 300 gives 500. The second value, 20, is passed to the task with it.
		new UserInfoScrollTask(this).execute(new Integer[] { menuLayout.getTop() - scrollView.getScrollY(), 20 });
	}

	public static void applyScrollStep(WeShopUserInfoView view, int step) {
		// Scrolls relative to the current position, so repeated calls add up.
		view.scrollView.scrollBy(0, step);
	}

	/** Loads the order counts again. */
	public static void reloadData(WeShopUserInfoView view) {
		// Made visible before the thread starts; static so code holding only the view can trigger
		// a reload.
		view.loadingView.setVisibility(View.VISIBLE);
		new Thread(new OrderCountFetchTask(view)).start();
	}

	/** A short message; may be called off the UI thread. */
	public static void showMessage(WeShopUserInfoView view, final Activity activity,
			final String message) {
		// A Toast needs a looper thread, so the request is posted to uiHandler and shown on the UI
		// thread.
		view.uiHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static UserInfoResponse getUserInfo(WeShopUserInfoView view) {
		return view.userInfo;
	}

	/**
	 * Reads userInfo, so calling it before bind throws a NullPointerException.
	 */
	public static String getHideAccountFlag(WeShopUserInfoView view) {
		return view.userInfo.hideAccount;
	}

	public static UserInfoResponse.MenuInfo getMenuInfo(WeShopUserInfoView view) {
		return view.menuInfo;
	}

	public static void setMenuInfo(WeShopUserInfoView view, UserInfoResponse.MenuInfo menuInfo) {
		view.menuInfo = menuInfo;
	}

	public static int getActionType(WeShopUserInfoView view) {
		return view.actionType;
	}

	public static void setActionType(WeShopUserInfoView view, int actionType) {
		view.actionType = actionType;
	}

	public static Handler getUiHandler(WeShopUserInfoView view) {
		return view.uiHandler;
	}

	public static ImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static View getLoadingView(WeShopUserInfoView view) {
		return view.loadingView;
	}

	public static LinearLayout getMenuLayout(WeShopUserInfoView view) {
		return view.menuLayout;
	}

	public static TextView getFirstCountView(WeShopUserInfoView view) {
		return view.countViews[0];
	}

	public static TextView getSecondCountView(WeShopUserInfoView view) {
		return view.countViews[1];
	}

	public static TextView getThirdCountView(WeShopUserInfoView view) {
		return view.countViews[2];
	}

	public static TextView getFourthCountView(WeShopUserInfoView view) {
		return view.countViews[3];
	}

	public static TextView getFifthCountView(WeShopUserInfoView view) {
		return view.countViews[4];
	}
}
