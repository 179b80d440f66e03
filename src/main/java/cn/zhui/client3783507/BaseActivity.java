/*
 * Hosts one screen chosen from the launching intent and connects it to the activity's lifecycle.
 * onCreate reads the ActionItem and InnerItem extras and asks createView for the content, trying
 * data extras first and then actionType. It places the content in the touch-aware container under
 * a menu bar and, for a group, a row of tabs. The view shown registers callbacks in the public
 * fields, and the lifecycle overrides forward to whichever are set: resume reloads, map hooks
 * follow pause, save, restore and destroy, the menu binder fills the options menu, and the result
 * listener receives activity results.
 */
package cn.zhui.client3783507;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.zhui.client3783507.component.TouchLayout;
import cn.zhui.client3783507.view.ActionView;
import cn.zhui.client3783507.view.BaseMenuBar;
import cn.zhui.client3783507.view.CListFullView;
import cn.zhui.client3783507.view.CListGalleryView;
import cn.zhui.client3783507.view.CListGridImgTxtView;
import cn.zhui.client3783507.view.CListGridView;
import cn.zhui.client3783507.view.CListMapView;
import cn.zhui.client3783507.view.CListView;
import cn.zhui.client3783507.view.CShakeView;
import cn.zhui.client3783507.view.ContentShowView;
import cn.zhui.client3783507.view.InnerWebView;
import cn.zhui.client3783507.view.MListView;
import cn.zhui.client3783507.view.ModulePageView;
import cn.zhui.client3783507.view.PersonDetailPageView;
import cn.zhui.client3783507.view.WeShopAlbumView;
import cn.zhui.client3783507.view.WeShopAroundDetailView;
import cn.zhui.client3783507.view.WeShopAroundView;
import cn.zhui.client3783507.view.WeShopCommentListView;
import cn.zhui.client3783507.view.WeShopDetailPageView;
import cn.zhui.client3783507.view.WeShopEvaluationView;
import cn.zhui.client3783507.view.WeShopFinishView;
import cn.zhui.client3783507.view.WeShopFriendDynamicView;
import cn.zhui.client3783507.view.WeShopLoginView;
import cn.zhui.client3783507.view.WeShopLogisticView;
import cn.zhui.client3783507.view.WeShopMessageHistroyListView;
import cn.zhui.client3783507.view.WeShopMyOrderView;
import cn.zhui.client3783507.view.WeShopOrderCartView;
import cn.zhui.client3783507.view.WeShopOrderDetailPage;
import cn.zhui.client3783507.view.WeShopOrderSubmitView;
import cn.zhui.client3783507.view.WeShopPersonalCenterView;
import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;
import cn.zhui.client3783507.view.WeShopReceiverAddressDetailView;
import cn.zhui.client3783507.view.WeShopReceiverAddressMgtView;
import cn.zhui.client3783507.view.WeShopSelectCityView;
import cn.zhui.client3783507.view.WeShopShopHomeView;
import cn.zhui.client3783507.view.WeShopUserInfoView;
import cn.zhui.client3783507.view.WeiboDetailPageView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.CListMapLifecycle;
import unnamed.CListMapStateRestorer;
import unnamed.ContentMenuBinder;
import unnamed.ContentShowInfo;
import unnamed.FriendDynamicPage;
import unnamed.GridListResult;
import unnamed.HomePageResult;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemInfo;
import unnamed.Loadable;
import unnamed.MapDestroyCallback;
import unnamed.MapSaveCallback;
import unnamed.ModulePage;
import unnamed.PageInfo;
import unnamed.SelectItemClickListener;
import unnamed.ShopHomeResult;
import unnamed.ShopInfo;
import unnamed.UserInfoResponse;
import unnamed.WeiboPageRefreshCallback;

/**
 * The host activity of the screens: it picks the view from its extras, shows the other actions of
 * the group it was opened from, and hands activity results on to the view's listener.
 */
public class BaseActivity extends Activity {
	public ImageLoader imageLoader = new ImageLoader();
	public int defaultImage = R.drawable.default_image;
	/**
	 * Width of the display in pixels, read in onCreate before createView runs.
	 */
	public int screenWidth;
	/**
	 * Null when the intent has no ActionItem extra; createView then uses type 0, which no case
	 * matches.
	 */
	public ActionItem actionItem;
	/**
	 * The group context the screen was opened from; showGroup and selectItem read its group's
	 * items.
	 */
	public InnerItem innerItem;
	/** Set by the view shown: run again in onResume, run by the refresh entry, fills the menu. */
	public Loadable resumeCallback;
	/**
	 * Passed to the menu bar at the end of onCreate, so only a value set while the view was built
	 * reaches the bar.
	 */
	public WeiboPageRefreshCallback refreshCallback;
	public ContentMenuBinder menuBinder;
	/** Where the paged list shown stands. */
	public PageInfo pageInfo;
	/** The content frame; views that scroll sideways mark it untouchable. */
	public TouchLayout touchLayout;
	/** Set by a map view: the map follows pause, save, restore and destroy. */
	public CListMapLifecycle pauseCallback;
	public MapSaveCallback saveCallback;
	public CListMapStateRestorer restoreCallback;
	public MapDestroyCallback destroyCallback;
	/**
	 * Holds one listener; a later setActivityResultListener call replaces the earlier one.
	 */
	private ActivityResultListener resultListener;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_activity);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		progressBar = (ProgressBar) findViewById(R.id.base_progress);
		// Both extras are read before createView, because createView passes actionItem to the
		// views it builds.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		View content = createView(getIntent());
		// No view exists for this intent, so a short toast shows and the activity closes;
		// returning here skips the container, menu bar and tabs.
		if (content == null) {
			Toast.makeText(this, getString(R.string.action_unsupported), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		FrameLayout container = (FrameLayout) findViewById(R.id.base_container);
		// The base_container view in the layout must be a TouchLayout for this cast to succeed.
		touchLayout = (TouchLayout) container;
		container.addView(content);
		container.setOnTouchListener(new ActivityTouchListener(this));
		// main's menu bar, whose refresh runs the view's refresh callback.
		((ViewGroup) findViewById(R.id.base_menubar)).addView(new BaseMenuBar(this, main.getMenu(),
				getString(R.string.app_name), refreshCallback));
		// Tabs are added last, once the content and menu bar are in place.
		showGroup();
	}

	/** The view for the data extra or the actionType; each screen adds its line here. */
	private View createView(Intent intent) {
		// With no ActionItem the type is 0, so only a data extra can produce a view.
		int type = actionItem == null ? 0 : actionItem.actionType;
		// Data extras are checked in this fixed order before the type, and the first one present
		// wins: an intent carrying both ModulePage and HomePage shows the module page.
		if (intent.hasExtra("ModulePage")) {
			ModulePageView page = new ModulePageView(this);
			page.setup(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
			return page;
		}
		if (intent.hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView home = new WeShopShopHomeView(this);
			home.bind(this, actionItem, (ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
			return home;
		}
		if (intent.hasExtra("AroundShopDetail")) {
			WeShopAroundDetailView detail = new WeShopAroundDetailView(this);
			detail.bind(this, (ShopInfo) intent.getSerializableExtra("AroundShopDetail"));
			return detail;
		}
		if (intent.hasExtra("UserInfo")) {
			WeShopUserInfoView info = new WeShopUserInfoView(this);
			info.bind(this, (UserInfoResponse) intent.getSerializableExtra("UserInfo"),
					intent.getStringExtra("PlusParams"));
			return info;
		}
		if (intent.hasExtra("HomePage")) {
			WeShopPersonalCenterView centre = new WeShopPersonalCenterView(this);
			centre.bindData(this, actionItem, (HomePageResult) intent.getSerializableExtra("HomePage"));
			return centre;
		}
		if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView detail = new WeShopDetailPageView(this);
			detail.bind(this, actionItem, (ItemInfo) intent.getSerializableExtra("WeShopItemInfo"));
			return detail;
		}
		if (intent.hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView feed = new WeShopFriendDynamicView(this);
			feed.setData(this, (FriendDynamicPage) intent.getSerializableExtra("FriendDynamicList"));
			return feed;
		}
		// Views here are built from this activity, some also from the intent; types 221 and 222
		// share a view, as do 211 and 213.
		switch (type) {
		case 221:
		case 222:
			return new WeShopCommentListView(this);
		case 240:
			return new WeShopMessageHistroyListView(this);
		case 280:
			return new WeShopAroundView(this);
		case 200021:
			return new WeShopLoginView(this);
		case 233:
			return new WeShopOrderCartView(this);
		case 234:
			return new WeShopEvaluationView(this);
		case 200007:
			return new WeShopAlbumView(this, intent);
		case 200002: // an item's pictures, shown as its album
			// The Pictures extra arrives as a List and is turned into a String array so the
			// album's picture list can be reused here.
			return AlbumActivity.pictureList(this, imageLoader,
					((java.util.List<?>) intent.getSerializableExtra("Pictures")).toArray(new String[0]));
		case 250: { // shop info: the home of the shop the server knows, loaded by the view
			WeShopShopHomeView home = new WeShopShopHomeView(this);
			home.bind(this, actionItem, null);
			return home;
		}
		case 232:
			return new WeShopMyOrderView(this);
		case 239:
			return new WeShopOrderDetailPage(this);
		case 238:
			return new WeShopLogisticView(this);
		case 230:
			return new WeShopOrderSubmitView(this);
		case 200003:
			return new WeShopFinishView(this, intent);
		case 210:
			return new WeShopReceiverAddressMgtView(this, intent);
		case 211:
		case 213:
			return new WeShopReceiverAddressAddView(this, intent);
		case 200004:
			return new WeShopReceiverAddressDetailView(this, intent);
		case 200005:
			return new WeShopSelectCityView(this, intent);
		case 7001:
			return new CListMapView(this);
		case 300:
			return new ContentShowView(this);
		case 301:
			return new WeiboDetailPageView(this);
		case 302:
			return new CShakeView(this);
		case 200009:
			return new PersonDetailPageView(this);
		case 500:
			return new CListView(this);
		case 501:
			return new CListFullView(this);
		case 502:
			return new MListView(this);
		case 503:
			return new CListGalleryView(this);
		case 504:
			return new CListGridView(this);
		case 505:
			return new CListGridImgTxtView(this);
		case 10: {
			InnerWebView browser = new InnerWebView(this);
			browser.setup(this, actionItem);
			return browser;
		}
		case 4002: {
			ActionView form = new ActionView(this);
			form.setup(this, actionItem);
			return form;
		}
		// Any other type returns null, which onCreate turns into the unsupported toast and finish.
		default:
			return null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Recorded as the current activity each time this screen comes to the front.
		MyApplication.currentActivity = this;
		// The view's loader runs on every resume, including the first one straight after onCreate.
		if (resumeCallback != null) {
			resumeCallback.load();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each map hook stays null unless a map view set it, so screens without a map skip these
		// calls.
		if (pauseCallback != null) {
			pauseCallback.pause();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (saveCallback != null) {
			saveCallback.onSaveState(outState);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (restoreCallback != null) {
			restoreCallback.restoreState(savedInstanceState);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (destroyCallback != null) {
			destroyCallback.onDestroy();
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// With no binder the default menu handling applies; otherwise the binder fills the menu
		// and returning true keeps it shown.
		if (menuBinder == null) {
			return super.onPrepareOptionsMenu(menu);
		}
		menuBinder.setMenu(menu);
		return true;
	}

	/** Heads the screen with the loaded page's category title. */
	public void showContent(ContentShowInfo info) {
		setTitle(info.category.title);
	}

	/** Heads a list screen with its list's title once a page is shown. */
	public void onDataLoaded(GridListResult result) {
		// An empty title leaves the current heading unchanged; a result titled "" keeps the
		// previous title.
		if (result.title.length() > 0) {
			setTitle(result.title);
		}
	}

	/** A tab for each action of the group this screen was opened from. */
	private void showGroup() {
		// Tabs appear only when the group is marked to show and holds at least two actions.
		if (innerItem == null || !innerItem.showGroup || innerItem.group == null
				|| innerItem.group.items.size() < 2) {
			return;
		}
		LinearLayout tabs = (LinearLayout) findViewById(R.id.base_tabs);
		for (int i = 0; i < innerItem.group.items.size(); i++) {
			ActionItem item = innerItem.group.items.get(i);
			Button tab = new Button(this);
			tab.setText(item.title);
			// Only the tab for the action being shown is disabled, and both type and param must
			// match: the same type 500 with another param still gives an enabled tab.
			tab.setEnabled(actionItem == null || actionItem.actionType != item.actionType
					|| !actionItem.actionParam.equals(item.actionParam));
			// The listener gets the tab's position, which selectItem uses as an index into the
			// same group list.
			tab.setOnClickListener(new SelectItemClickListener(this, i));
			// Zero width with weight 1 shares the row equally among the tabs; -2 is wrap_content
			// for the height.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1F));
		}
		tabs.setVisibility(View.VISIBLE);
	}

	/** Opens the group's action at position in place of this one. */
	public void selectItem(int position, boolean replace) {
		// The launched action receives the same InnerItem; when replace is true this screen then
		// closes, so screens swap rather than stack.
		ActionLauncher.launch(this, innerItem.group.items.get(position), innerItem);
		if (replace) {
			finish();
		}
	}

	public void setActivityResultListener(ActivityResultListener listener) {
		resultListener = listener;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach the view only if it registered a listener; otherwise nothing further
		// handles them.
		if (resultListener != null) {
			resultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** An action run in place went through: the view loads again, or hears result 60235. */
	public void actionDone() {
		// Views with a loader reload; for all others a result with request 60234, code 60235 and
		// no data goes through onActivityResult to the result listener.
		if (resumeCallback != null) {
			resumeCallback.load();
		} else {
			onActivityResult(60234, 60235, null);
		}
	}

	public void setPageInfo(PageInfo info) {
		pageInfo = info;
	}

	public void setActionBarTitle(String title) {
		setTitle(title);
	}

	/** A touch on the content: the keyboard goes away. */
	public void onContentTouched() {
		hideInputMethod();
	}

	public void hideInputMethod() {
		View focus = getCurrentFocus();
		// With no focused view there is no window token to hide the keyboard from.
		if (focus != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void setLoading(BaseActivity activity, boolean loading) {
		// Shows or hides the bar; starting a load resets progress to 0 so that later steps add up
		// from there.
		activity.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		if (loading) {
			activity.progressBar.setProgress(0);
		}
	}

	public static void setProgress(BaseActivity activity, int step) {
		// Steps are added by their absolute value, so both -10 and 10 advance the bar by 10.
		activity.progressBar.incrementProgressBy(Math.abs(step));
	}
}
