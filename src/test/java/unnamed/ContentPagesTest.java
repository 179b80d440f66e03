/*
 * Robolectric tests of BaseActivity's content screens. open builds an ActionItem from a type, id
 * and param and starts the screen with it. Each test then polls until the screen's WebView holds
 * the expected HTML from TestServer, or until a dialog appears. From there it drives menus, links,
 * buttons, the refresh callback and the accelerometer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.ShareActivity;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {
	/**
	 * The activity last built by open; waitForPage reads its views.
	 */
	private BaseActivity activity;

	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	private BaseActivity open(int type, int id, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionId = id;
		item.actionParam = param;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
		return activity = Robolectric.buildActivity(BaseActivity.class, intent.putExtra("ActionItem", item)).setup().get();
	}

	private void waitFor(Callable<Boolean> done) throws Exception {
		// Up to 200 rounds of idling the main looper and sleeping 20 ms, about four seconds; the
		// last assert checks once more, so success on the final round still passes.
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.call());
	}

	private void waitForPage(final String text) throws Exception {
		final ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
		// Article screens have content_web; the others host their WebView as the first child of
		// the page inside base_container.
		final WebView web = activity.findViewById(R.id.content_web) != null
				? (WebView) activity.findViewById(R.id.content_web) : (WebView) page.getChildAt(0);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
				&& shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
	}

	private AlertDialog waitForDialog(AlertDialog old) throws Exception {
		// Passing the dialog already seen makes it wait for a new one; null accepts any showing
		// dialog.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != old
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void articleNightModeIsStoredAndApplied() throws Exception {
		open(300, 1, "");
		waitForPage("second floor");
		assertEquals("News", activity.getTitle());
		RoboMenu menu = new RoboMenu(activity);
		// Fills a RoboMenu by hand; item 2 switches night mode, which reloads the page with a dark
		// background, renames the item and stores NightMode in the htmlshow prefs.
		activity.onPrepareOptionsMenu(menu);
		RoboMenuItem night = (RoboMenuItem) menu.getItem(2);
		night.click();
		waitForPage("background:#111");
		assertEquals("Night mode: on", night.getTitle());
		assertTrue(activity.getSharedPreferences("htmlshow", 0).getBoolean("NightMode", false));
	}

	@Test
	public void articleLinkBackForwardAndShare() throws Exception {
		open(300, 1, "");
		waitForPage("Opening week");
		WebView web = activity.findViewById(R.id.content_web);
		// Handing an article address to the client makes the screen load ID=2 itself, which gives
		// back and forward one step each to move through.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				ApiConfig.getServerUrl(activity, "") + "/content/Article?ID=2");
		waitForPage("one litre");
		activity.findViewById(R.id.content_back).performClick();
		waitForPage("Opening week");
		activity.findViewById(R.id.content_forward).performClick();
		waitForPage("one litre");
		activity.findViewById(R.id.content_share).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
		// ShareActivity starts an intent that wraps the send intent in EXTRA_INTENT; the send text
		// is the page title, a space, then the URL.
		Intent send = shadowOf(sharing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Guides " + ApiConfig.getServerUrl(activity, "") + "/content/Article?ID=2",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void articleLoadErrorOffersRetry() throws Exception {
		// Id 99 makes the server fail; its message becomes the dialog title, and item 0, Retry,
		// loads again, which fails again and shows a second dialog.
		open(300, 99, "");
		AlertDialog dialog = waitForDialog(null);
		assertEquals("This article is not available.", shadowOf(dialog).getTitle());
		assertEquals("Retry", shadowOf(dialog).getItems()[0]);
		shadowOf(dialog).clickOnItem(0);
		waitForDialog(dialog);
	}

	@Test
	public void postLoadsAndRefreshReloads() throws Exception {
		open(301, 1, "");
		waitForPage("Views: 1");
		// Calling the refresh callback directly loads the post again, and the view count it shows
		// goes up by one.
		activity.refreshCallback.onRefresh();
		waitForPage("Views: 2");
	}

	@Test
	public void personLoadErrorRetries() throws Exception {
		// The server is down for the first load, so a dialog appears; the server is started again
		// before the positive button retries.
		TestServer.stop();
		open(200009, 0, "&hpUid=1");
		AlertDialog dialog = waitForDialog(null);
		TestServer.start();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForPage("Likes tea");
		assertEquals("Demo", activity.getTitle());
	}

	@Test
	public void shakeShowsResultWhoseButtonRunsItsAction() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService("sensor");
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		open(302, 0, "");
		// One z reading of 30 is enough for the screen to treat it as a shake and ask the server
		// for a result.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 0, 0, 30 }).setTimestamp(1).build());
		AlertDialog dialog = waitForDialog(null);
		assertEquals("A kettle guide", shadowOf(dialog).getTitle());
		dialog.findViewById(R.id.shake_action).performClick();
		// The result's button starts a screen whose ActionItem has actionId 2.
		ActionItem item = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(2, item.actionId);
	}

	@Test
	public void shakeShowsServerFailure() throws Exception {
		// Logged out, the server's refusal is shown as the dialog message.
		ApiConfig.loginString = "";
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService("sensor");
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		open(302, 0, "");
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 0, 0, 30 }).setTimestamp(1).build());
		assertEquals("Log in to shake.", shadowOf(waitForDialog(null)).getMessage());
	}
}
