package cn.zhui.client3783507;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.BMapManager;

import unnamed.GeneralNetworkListener;

/** The application: global state the screens share. */
public class MyApplication extends Application {
	/**
	 * Null until onCreate runs.
	 */
	public static MyApplication instance;
	/** 26 is the badge layout of the home cells. */
	public static int mode;
	public static int badgeCount;
	/** Name of the user signed in by phone; null until then. */
	public static String loginUser;
	public static boolean loggedIn;
	/** Set to skip the extra part of item details. */
	public static boolean extraDisabled;
	/** Items in the cart, as the server last counted them. */
	public static int cartCount;
	/** Pages the login screen links to; null or "" when unset. */
	public static String primaryLinkUrl;
	public static String secondaryLinkUrl;

	/** The activity in front; dialogs opened from web views show on it. */
	public static Activity currentActivity;
	public boolean permissionGranted = true;
	private boolean flag;
	private BMapManager mapManager;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so other code can reach the application from here on.
		instance = this;
		// Created once per process; shutdown destroys it.
		mapManager = new BMapManager(this);
		mapManager.init(new GeneralNetworkListener());
	}

	public static void setFlag(MyApplication application, boolean value) {
		application.flag = value;
	}

	/** Releases what the application holds before the process ends. */
	public void shutdown() {
		// The field is nulled after destroy, so a second shutdown does nothing.
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
	}
}
