/*
 * Starts the app by showing a splash, registering the device when no login is stored, loading the
 * home page on a worker thread and then building either a web home or native grid and group lists,
 * plus a menu bar. A static handler on the main looper carries results back from worker threads. A
 * two-count latch gates the splash fade; the counts released here are one when a login is already
 * stored and one when the home page has no icon. Other classes reach this activity's state through
 * the static accessors and through current, the most recently created instance.
 */
package cn.zhui.client3783507;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.view.BaseMenuBar;
import cn.zhui.push.TuisongService;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.DownloadConfirmListener;
import unnamed.MainLoadingFadeOutRunnable;
import unnamed.FocusOnTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.MainIconLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadErrorDialog;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.PrefsWriter;
import unnamed.RegisterTask;
import unnamed.ShopHome;
import unnamed.ToggleViewRunnable;
import unnamed.UpdateDialogRunnable;
import unnamed.WeiboPageRefreshCallback;

/**
 * The launcher: a splash while the device registers (once) and the home page loads, then the home
 * actions, natively as cells and groups or as the server's HTML home, with the menu bar.
 */
public class main extends Activity {
	/**
	 * Set here when a stored login lets the start skip registration.
	 */
	public static boolean loaded;
	private static boolean contentVisible;
	private static Handler handler;
	private static CountDownLatch latch;
	/**
	 * The instance that startMain and getMenu work on; each onCreate replaces it.
	 */
	private static main current;

	public ImageLoader imageLoader = new ImageLoader();
	private ShopHome shopHome;
	/**
	 * True while a home-page load thread runs; the menu's refresh checks it so that a second load
	 * is not started.
	 */
	private boolean loading;
	private boolean iconLoaded;
	private View loadingView;
	private Runnable hideTask;
	private Location lastLocation;
	private LocationManager locationManager;
	private GridView listView;
	private ListView groupView;
	private WebView webView;

	private final Runnable loadTask = new Runnable() {
		public void run() {
			try {
				// Runs off the main thread. A reply whose status is not successful becomes an
				// exception, so it takes the same error path as a network failure.
				final ShopHome home = new ShopHome(ApiClient.get(main.this, "/utility/HomePage", ""));
				if (!home.status.success) {
					throw new Exception(home.status.message);
				}
				handler.post(new Runnable() {
					public void run() {
						show(home);
					}
				});
			} catch (Exception e) {
				ApiClient.logError("ZhuiDebug", "home page load failed", e);
				// Both posts go to the same main-looper handler, so loading is cleared before the
				// error dialog runs.
				handler.post(new Runnable() {
					public void run() {
						loading = false;
					}
				});
				handler.post(new LoadErrorDialog(main.this, e));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		current = this;
		handler = new Handler(Looper.getMainLooper());
		// Two counts must be released before the splash can fade without waiting for the timeout.
		latch = new CountDownLatch(2);
		loadingView = findViewById(R.id.main_splash);
		loadingView.setOnTouchListener(new HideOnTouchListener(this));
		hideTask = new MainLoadingFadeOutRunnable(this);
		listView = (GridView) findViewById(R.id.main_items);
		listView.setOnItemClickListener(new ItemClickListener(this));
		groupView = (ListView) findViewById(R.id.main_groups);
		groupView.setOnItemClickListener(new ItemClickListener(this));
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.main_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setDownloadListener(new DownloadConfirmListener(this));
		webView.setOnTouchListener(new FocusOnTouchListener(this));
		// The splash fades once the device is registered and the icon shown, or after 10 s.
		new Thread(new Runnable() {
			public void run() {
				try {
					// Whether the latch opened or timed out, the fade is posted 1 s later; only an
					// interrupt skips it.
					latch.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					return;
				}
				handler.postDelayed(hideTask, 1000);
			}
		}).start();
		// With notifications on, the service BackgroundNotificationListener picks runs from the start.
		String push = getString(R.string.push_mode);
		// The service starts only with the bgnotification preference on and push_mode set to http
		// or socket: http picks CheckNewService, socket picks TuisongService.
		if (getSharedPreferences(getPackageName() + "_preferences", 0).getBoolean("bgnotification", false)
				&& (push.equals("http") || push.equals("socket"))) {
			startService(new Intent(this, push.equals("http") ? CheckNewService.class : TuisongService.class));
		}
		String login = getSharedPreferences("login", 0).getString("loginstr", "");
		// A stored login string skips registration. It is installed in ApiConfig and releases one
		// latch count before the home load; otherwise RegisterTask runs.
		if (login.length() > 0) {
			ApiConfig.loginString = login;
			loaded = true;
			latch.countDown();
			startMain(this);
		} else {
			new RegisterTask(this).execute();
		}
	}

	/** Continues the start once the device has its login: the home load waits for a first fix. */
	public static void startMain(Context context) {
		main m = current;
		// While the network provider is on, this asks for updates at most every 60 s or 100 m and
		// returns without starting the load thread. If the provider is off, or the request throws
		// SecurityException, the load starts at once.
		m.locationManager = (LocationManager) m.getSystemService(LOCATION_SERVICE);
		try {
			if (m.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				m.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 100F,
						new LocationUpdateListener(m));
				return;
			}
		} catch (SecurityException e) {
			ApiClient.logDebug("ZhuiDebug", "no location permission");
		}
		m.loading = true;
		new Thread(m.loadTask).start();
	}

	private void show(ShopHome home) {
		shopHome = home;
		loading = false;
		MyApplication.primaryLinkUrl = home.primaryLinkUrl;
		MyApplication.secondaryLinkUrl = home.secondaryLinkUrl;
		BaseMenuBar menuBar = new BaseMenuBar(this, home.menu, getString(R.string.app_name),
				new WeiboPageRefreshCallback() {
					// Refreshing from the menu reloads the home page unless a load is already
					// running.
					public void onRefresh() {
						if (!loading) {
							loading = true;
							new Thread(loadTask).start();
						}
					}
				});
		ViewGroup bar = (ViewGroup) findViewById(R.id.main_menubar);
		// The old bar is removed first, so a reload leaves only one menu bar.
		bar.removeAllViews();
		bar.addView(menuBar);
		// A non-empty homeUrl makes the web view the home, and the native grid and group list are
		// then left unfilled.
		if (home.homeUrl.length() > 0) {
			webView.loadUrl(home.homeUrl);
		} else {
			ArrayList<ActionItem> cells = new ArrayList<ActionItem>(home.items);
			// An extra options cell holding only a title is appended unless MyApplication.mode is
			// 26.
			if (MyApplication.mode != 26) {
				ActionItem options = new ActionItem();
				options.title = getString(R.string.options);
				cells.add(options);
			}
			listView.setAdapter(new ItemAdapter(this, this, cells));
			ArrayList<String> titles = new ArrayList<String>();
			for (ActionGroup group : home.groups) {
				// Each group row shows the title of the group's first item, or an empty string for
				// a group with no items.
				titles.add(group.items.size() > 0 ? group.items.get(0).title : "");
			}
			groupView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
			handler.post(new ToggleViewRunnable(this, "hide"));
			findViewById(R.id.main_menubar).setVisibility(View.VISIBLE);
			contentVisible = true;
		}
		((TextView) findViewById(R.id.main_message)).setText("");
		if (home.iconUrl.length() > 0) {
			new MainIconLoadTask(this, this, (ImageView) findViewById(R.id.main_icon), home.items)
					.execute(new String[] { home.iconUrl });
		} else {
			// With no icon to load, the icon's latch count is released here.
			latch.countDown();
		}
		String lastNotice = getSharedPreferences(getPackageName() + "_preferences", 0)
				.getString("NotifyLastID", "");
		// The notice dialog shows only for a notice ID that differs from NotifyLastID in the
		// preferences, so a notice already recorded there is not shown again.
		if (home.noticeId.length() > 0 && !home.noticeId.equals(lastNotice)) {
			handler.post(new UpdateDialogRunnable(this, home.noticeUrl, home.noticeMessage,
					home.noticeId, home.noticeDate));
		}
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static ShopHome getShopHome(main m) {
		return m.shopHome;
	}

	/** The menu the server gave the home page; the screens BaseActivity hosts show it too. */
	public static ArrayList<ActionItem> getMenu() {
		// Returns an empty list before any instance exists or before its first home page has
		// loaded.
		return current == null || current.shopHome == null ? new ArrayList<ActionItem>() : current.shopHome.menu;
	}

	public static Runnable getLoadTask(main m) {
		return m.loadTask;
	}

	public static boolean isLoading(main m) {
		return m.loading;
	}

	public static void setLoading(main m, boolean loading) {
		m.loading = loading;
	}

	public static View getLoadingView(main m) {
		return m.loadingView;
	}

	public static Runnable getHideTask(main m) {
		return m.hideTask;
	}

	public static void setIconLoaded(main m, boolean iconLoaded) {
		m.iconLoaded = iconLoaded;
	}

	public static void setContentVisible(boolean visible) {
		contentVisible = visible;
	}

	public static PrefsWriter getPrefs(main m) {
		// Wraps the same preference file that onCreate reads bgnotification from and show reads
		// NotifyLastID from; each call makes a new writer.
		return new PrefsWriter(m.getSharedPreferences(m.getPackageName() + "_preferences", 0));
	}

	public static LocationManager getLocationManager(main m) {
		return m.locationManager;
	}

	public static void setLocation(main m, Location location) {
		m.lastLocation = location;
	}

	public static Location getLastLocation(main m) {
		return m.lastLocation;
	}

	public static AdapterView getListView(main m) {
		return m.listView;
	}

	public static boolean showBadge(main m) {
		// False until a home page has loaded.
		return m.shopHome != null && m.shopHome.showBadge;
	}
}
