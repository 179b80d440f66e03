/*
 * Shows an article as HTML in a WebView and keeps a back and forward history of the links
 * followed. Every navigation sets url, updates the history lists and calls load. load resets the
 * page, shows the loading dialog and runs LoadContentRunnable on a new thread. getHtml wraps the
 * fetched body in the reader's text size, night mode and image settings. The toolbar buttons, menu
 * listeners and the activity's hooks reach the view through its public fields.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionDialogClickListener;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentMenuBinder;
import unnamed.ContentShowInfo;
import unnamed.ForwardClickListener;
import unnamed.LoadContentRunnable;
import unnamed.LoadingDialog;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ReloadCallback;
import unnamed.ShowDialogRunnable;
import unnamed.TextSizeMenuListener;
import unnamed.ToggleImageMenuListener;
import unnamed.ToggleNightModeMenuListener;
import unnamed.ToggleOptimizeMenuListener;
import unnamed.ToolbarTouchListener;

/**
 * An article: the server's HTML shown in a WebView with the reader's settings ("htmlshow"
 * preferences), a history of the links followed, and a toolbar that can be dragged up and down.
 */
public class ContentShowView extends FrameLayout {
	public BaseActivity context;
	public ActionItem actionItem;
	public ContentShowInfo contentshowInfo;
	public LoadContentRunnable loadContent;
	public LoadingDialog progressDialog;
	public Handler mHandler = new Handler(Looper.getMainLooper());
	public SharedPreferences prefs;
	public WebView webView;
	public View menu;
	public Menu mMenu;
	public AlertDialog dialog;
	/**
	 * Holds the article body that getHtml places inside the page.
	 */
	public StringBuilder webcontent = new StringBuilder();
	/** Links followed, the shown page last; "" is the action's own page. */
	public ArrayList<String> historyback = new ArrayList<String>();
	/**
	 * Cleared whenever a new link is followed, so forward only replays pages left by back.
	 */
	private ArrayList<String> historyforward = new ArrayList<String>();
	public String url = "";
	public String webUrl;
	public String OrgURL = "";
	public String NavID = "";
	/**
	 * refresh sets this to "1"; this class never sets it back.
	 */
	public String Refresh = "0";
	public int CurrentPage = 1;
	public int screenwidth;
	public int screenHeight;
	public int webviewtool_y;
	public boolean loading;
	public boolean NightMode;
	public boolean canscroll;
	public boolean change;

	public ContentShowView(BaseActivity activity) {
		super(activity);
		context = activity;
		actionItem = activity.actionItem;
		prefs = activity.getSharedPreferences("htmlshow", 0);
		screenwidth = activity.screenWidth;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		LayoutInflater.from(activity).inflate(R.layout.content_show, this);
		webView = (WebView) findViewById(R.id.content_web);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String link) {
				// Following a link drops the forward history, records the link and loads it
				// through this view. Returning true stops the WebView from opening the link
				// itself.
				historyforward.clear();
				historyback.add(link);
				url = link;
				load();
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String link) {
				// Network images are unblocked once the page has finished loading.
				view.getSettings().setBlockNetworkImage(false);
			}
		});
		menu = findViewById(R.id.content_menu);
		findViewById(R.id.content_tool).setOnTouchListener(new ToolbarTouchListener(this));
		findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.content_forward).setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
		activity.refreshCallback = new ReloadCallback(this);
		activity.menuBinder = new ContentMenuBinder(this);
		loadContent = new LoadContentRunnable(this);
		progressDialog = LoadingDialog.create(activity);
		// The action's own page is recorded first, so back can return to it.
		historyback.add(url);
		load();
	}

	private void load() {
		// Every load starts again at page 1.
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	public void back() {
		// Needs at least two entries. For example, from ["", a], a moves to forward and url
		// becomes "".
		historyforward.add(historyback.remove(historyback.size() - 1));
		url = historyback.get(historyback.size() - 1);
		load();
	}

	public void forward() {
		// Does nothing when there is nothing to go forward to.
		if (historyforward.size() > 0) {
			url = historyforward.remove(historyforward.size() - 1);
			historyback.add(url);
			load();
		}
	}

	/** Loads the page again, past the cache. */
	public void refresh() {
		Refresh = "1";
		load();
	}

	/** The page with the reader's text size, night mode and images setting. */
	public String getHtml() {
		// The stored text style maps to a pixel size: Small gives 14, Medium gives 18 and any
		// other value gives 22. Small is the default.
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		int px = size == android.R.style.TextAppearance_Small ? 14
				: size == android.R.style.TextAppearance_Medium ? 18 : 22;
		// Night mode here comes from the NightMode field, while the menu label reads the
		// "NightMode" preference.
		return "<html><head><style>body{font-size:" + px + "px;"
				+ (NightMode ? "background:#111;color:#bbb;" : "") + "}"
				+ (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "")
				+ "</style></head><body>" + webcontent + "</body></html>";
	}

	/** Fills the options menu; "open in browser" only when the page has an original address. */
	public void reloadMenu(boolean canOpen) {
		// The menu is cleared first, so calling this again does not add the items twice.
		mMenu.clear();
		mMenu.add(R.string.setting_text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		// Each label reflects the setting's current value as stored in the preferences.
		mMenu.add(prefs.getInt("ShowImg", 1) != 0 ? R.string.setting_disp_withimg
				: R.string.setting_disp_withoutimg).setOnMenuItemClickListener(new ToggleImageMenuListener(this));
		mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.setting_disp_withnight
				: R.string.setting_disp_withoutnight).setOnMenuItemClickListener(new ToggleNightModeMenuListener(this));
		mMenu.add(prefs.getInt("NoOptimize", 0) != 0 ? R.string.setting_disp_optimize
				: R.string.setting_disp_normal).setOnMenuItemClickListener(new ToggleOptimizeMenuListener(this));
		if (canOpen) {
			mMenu.add(R.string.content_open_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		}
		mMenu.add(R.string.dialog_close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** A failed load: the reply's actions, then retry (unless hidden), then close. */
	public void GetActionDialog(Context ctx, ApiResponse info) {
		// loading is cleared so a later load can start.
		loading = false;
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		for (ActionItem action : info.actions) {
			items.add(action.title);
		}
		if (!info.hideRetry) {
			items.add(ctx.getString(R.string.retry));
		}
		items.add(ctx.getString(R.string.dialog_close));
		// Position decides meaning. With no actions and retry hidden, 0 is close. The listener
		// gets the same array.
		CharSequence[] array = items.toArray(new CharSequence[items.size()]);
		// The dialog is shown through the main-looper handler, so this method can be called from
		// the load thread.
		mHandler.post(new ShowDialogRunnable(this, new AlertDialog.Builder(ctx).setTitle(info.message)
				.setItems(array, new ActionDialogClickListener(this, info, ctx, array))));
	}
}
