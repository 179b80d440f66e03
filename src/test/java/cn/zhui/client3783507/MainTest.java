/*
 * Robolectric tests of the main screen against TestServer. Each test stores a login string in the
 * "login" prefs, builds main through its lifecycle and waits for home to load. It then clicks
 * cells, menus and dialogs and checks the intents started, the dialogs shown and the values
 * stored. The static location is cleared before each test and the server is stopped after each,
 * because both outlive a single activity.
 */
package cn.zhui.client3783507;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;

import unnamed.ApiConfig;
import unnamed.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// Static state that stays set between tests; clearing it lets firstFixStartsTheLoad see
		// only the value from its own location update, "31.5,121.25".
		ApiConfig.location = "";
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	/**
	 * Writes the login before the activity is built, so it is in place when main starts; an empty
	 * string stands for a device with no login yet.
	 */
	private main open(String login) {
		context.getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
		return Robolectric.buildActivity(main.class).create().start().resume().visible().get();
	}

	private void waitForHome(main activity) throws Exception {
		// Home is ready once getShopHome returns an object and isLoading is false; the assert
		// fails the test if TestServer.waitFor gives up first.
		assertTrue(TestServer.waitFor(() -> main.getShopHome(activity) != null && !main.isLoading(activity)));
	}

	/** Starts main for the demo user and clicks its home cell at position. */
	private main clickCell(int position) throws Exception {
		TestServer.start();
		main activity = open("demo-login");
		waitForHome(activity);
		GridView cells = activity.findViewById(R.id.main_items);
		// Asks the adapter for a fresh view of that cell and clicks it, so the test needs no
		// laid-out grid.
		cells.getAdapter().getView(position, null, cells).performClick();
		return activity;
	}

	@Test
	public void firstStartRegistersTheDevice() throws Exception {
		TestServer.start();
		main activity = open("");
		waitForHome(activity);
		// With no stored login, main registers the device, and the server's new login string,
		// starting with "reg-", replaces the empty one.
		assertTrue(context.getSharedPreferences("login", 0).getString("loginstr", "").startsWith("reg-"));
		assertTrue(main.loaded);
		assertEquals(32, ((GridView) activity.findViewById(R.id.main_items)).getAdapter().getCount());
	}

	@Test
	public void firstStartWithoutTheServerSaysSo() throws Exception {
		// The server is never started here, so the first request fails: a note_title dialog
		// appears and no login is saved.
		open("");
		AlertDialog failed = TestServer.waitForDialog();
		assertEquals(context.getString(R.string.note_title), shadowOf(failed).getTitle().toString());
		assertEquals("", context.getSharedPreferences("login", 0).getString("loginstr", ""));
	}

	@Test
	public void loadErrorOffersRetry() throws Exception {
		main activity = open("demo-login");
		// Fails first because the server is not yet running; it is started before the dialog's
		// positive button asks for the load again.
		assertTrue(TestServer.waitForDialog() != null);
		TestServer.start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForHome(activity);
		assertEquals(View.VISIBLE, activity.findViewById(2131362068).getVisibility());
	}

	@Test
	public void homeCellsAndGroupsOpenTheirScreens() throws Exception {
		main activity = clickCell(7);
		assertEquals(MyCouponActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		ListView groups = activity.findViewById(R.id.main_groups);
		groups.performItemClick(null, 0, 0);
		// The group opens its screen only after a server call, so the test polls with
		// peekNextStartedActivity, which leaves the intent queued for getNextStartedActivity
		// below.
		assertTrue(TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
		Intent module = shadowOf(activity).getNextStartedActivity();
		assertNotNull(module.getSerializableExtra("ModulePage"));
		assertEquals(2, ((unnamed.InnerItem) module.getSerializableExtra("InnerItem")).group.items.size());
	}

	@Test
	public void noticeOkIsRemembered() throws Exception {
		TestServer.start();
		main activity = open("demo-login");
		waitForHome(activity);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		// After OK and an idle of the main looper, the notice's id, n1, is stored under
		// NotifyLastID in the default prefs file (package name plus "_preferences").
		assertEquals("Welcome to the shop.", shadowOf(notice).getMessage().toString());
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("n1", context.getSharedPreferences(context.getPackageName() + "_preferences", 0)
				.getString("NotifyLastID", ""));
	}

	@Test
	public void htmlHomeLinksAndDownloads() throws Exception {
		TestServer.start();
		main activity = open("web-login");
		waitForHome(activity);
		WebView web = activity.findViewById(R.id.main_webview);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// No real page load runs, so the test calls onPageFinished itself to trigger what the
		// client does when a page ends.
		client.onPageFinished(web, web.getUrl());
		assertEquals(View.VISIBLE, activity.findViewById(2131362072).getVisibility());
		// true means the app handles the actiongroup: address instead of loading it in the web
		// view.
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		// The download question comes first; its Yes starts ACTION_VIEW for the same URL, found on
		// this activity because it is the current one.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/f.apk", "", "", "", 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1/f.apk", view.getDataString());
	}

	@Test
	public void firstFixStartsTheLoad() throws Exception {
		TestServer.start();
		// Permissions and an enabled network provider let main ask for a location; the sleep and
		// two seconds of idling then show that no load starts before a location arrives.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		ShadowLocationManager shadow = shadowOf(manager);
		shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		main activity = open("demo-login");
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(null, main.getShopHome(activity));
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.5);
		fix.setLongitude(121.25);
		// The delivered location starts the load and is kept as "latitude,longitude".
		shadow.simulateLocation(fix);
		waitForHome(activity);
		assertEquals("31.5,121.25", ApiConfig.location);
	}

	@Test
	public void storedNotificationSettingStartsTheServiceAtStart() throws Exception {
		// bgnotification set to true makes main start CheckNewService as it opens; no server is
		// needed for this.
		context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
				.putBoolean("bgnotification", true).commit();
		open("demo-login");
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), service.getComponent().getClassName());
	}

	@Test
	public void menuBarEntries() throws Exception {
		TestServer.start();
		main activity = open("demo-login");
		waitForHome(activity);
		// The menu appears asynchronously, so the test polls. Entry 2 reloads home, seen as a
		// different object from before. Entry 1 opens OptionListActivity and entry 0 starts main
		// again.
		activity.findViewById(R.id.menu_button).performClick();
		ListView menu = activity.findViewById(R.id.menu_list);
		assertTrue(TestServer.waitFor(() -> menu.getVisibility() == View.VISIBLE));
		Object before = main.getShopHome(activity);
		menu.getAdapter().getView(2, null, menu).performClick();
		assertTrue(TestServer.waitFor(() -> main.getShopHome(activity) != before));
		menu.getAdapter().getView(1, null, menu).performClick();
		assertEquals(OptionListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		menu.getAdapter().getView(0, null, menu).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertNotNull(home);
	}

	@Test
	public void aHostedScreensMenuRefreshLoadsItAgain() throws Exception {
		// Cell 4 starts BaseActivity, built here from that intent; its WebView shows "Views: 1",
		// and menu entry 2 loads the page again, so it reads "Views: 2".
		main activity = clickCell(4);
		BaseActivity post = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		ViewGroup page = (ViewGroup) ((ViewGroup) post.findViewById(R.id.base_container)).getChildAt(0);
		WebView web = (WebView) page.getChildAt(0);
		assertTrue(TestServer.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
				&& shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Views: 1")));
		post.findViewById(R.id.menu_button).performClick();
		ListView menu = post.findViewById(R.id.menu_list);
		menu.getAdapter().getView(2, null, menu).performClick();
		assertTrue(TestServer.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Views: 2")));
	}
}
