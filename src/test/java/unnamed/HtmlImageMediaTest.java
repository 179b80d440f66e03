/*
 * Exercises the HTML-mode activity, the image dialog and viewer, and the media player under
 * Robolectric. Each test launches an ActionItem from a plain home activity, then builds whichever
 * activity that launch started, so each screen is reached by the app's own route. next() waits for
 * a started intent, because launches may follow asynchronous loads. drag() sends touch events
 * through the window, so the panels' own touch handling decides between tap and drag rather than
 * performClick.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.HtmlModeActivity;
import cn.zhui.client3783507.ImageViewDialogActivity;
import cn.zhui.client3783507.ImageViewerActivity;
import cn.zhui.client3783507.MediaPlayerActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.main;

/** HTML mode, the image viewer and the media player against stubs/server.py. */
@RunWith(RobolectricTestRunner.class)
public class HtmlImageMediaTest {
	/**
	 * A fresh plain activity for each test, used only to start the first action.
	 */
	private Activity home;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
		home = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		TestServer.stop();
	}

	private static ActionItem action(int type, String sourceId) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.sourceId = sourceId;
		return item;
	}

	private static Intent next(Activity from) throws Exception {
		Intent[] next = new Intent[1];
		// next[0] stays null unless an activity was found.
		TestServer.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	private static void touch(Activity a, int action, float x, float y) {
		// Down time and meta state are 0, and each event is stamped with the current uptime.
		a.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	/** A finger on the view's centre, sent through the window, moved dy in steps of 3 px (0: a tap). */
	private static void drag(Activity a, View v, int dy) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		touch(a, MotionEvent.ACTION_DOWN, x, y);
		// Moves in 3-pixel steps up to |dy|. For dy = -30 that is ten moves, to y-3 through y-30,
		// then UP at y-30. For dy = 0 there are no moves, so DOWN followed by UP makes a tap.
		for (int i = 3; i <= Math.abs(dy); i += 3) {
			touch(a, MotionEvent.ACTION_MOVE, x, y + Integer.signum(dy) * i);
		}
		touch(a, MotionEvent.ACTION_UP, x, y + dy);
		// Runs the work posted by the touch handling, such as clicks and layout, before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void htmlModeLoadsItsHomeAndItsPanelButtonsWork() throws Exception {
		ActionLauncher.launch(home, action(9001, ""), null);
		// The action launched above starts HtmlModeActivity, as this build assumes.
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, next(home)).setup().get();
		assertTrue(TestServer.waitFor(() -> html.webView != null
				&& HtmlModeActivity.getSplashView(html).getVisibility() == View.GONE));
		WebView web = html.webView;
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/utility/HtmlModeHome.html"));
		// canGoBack is faked so that the back button has history and calls goBack exactly once.
		shadowOf(web).setCanGoBack(true);
		html.findViewById(R.id.html_back).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		// Loads a different page so that the home button's reload of the home page can be
		// observed.
		web.loadUrl("about:blank");
		html.findViewById(R.id.html_home).performClick();
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/utility/HtmlModeHome.html"));
		// A drag of either panel moves both, and asks nothing.
		View quit = html.findViewById(R.id.html_quit);
		View forward = html.findViewById(R.id.html_forward);
		// top and shown are baselines. Dragging quit up 30 must move forward to top - 30, and
		// dragging forward down 30 must bring quit back to top, with neither drag showing a
		// dialog.
		int top = quit.getTop(), shown = ShadowDialog.getShownDialogs().size();
		drag(html, quit, -30);
		assertEquals(top - 30, forward.getTop());
		drag(html, forward, 30);
		assertEquals(top, quit.getTop());
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		// A drag does not collapse the panels.
		assertEquals(View.GONE, html.findViewById(R.id.html_collapsed).getVisibility());
		quit.performClick();
		assertEquals("Quit the app?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		html.findViewById(R.id.html_menu).performClick();
		// The menu's third item is Jingle, and picking it starts the media player.
		assertEquals("Jingle", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[2]);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(MediaPlayerActivity.class.getName(), next(html).getComponent().getClassName());
		// The page's own calls come through "zhuievent".
		((cn.zhui.client3783507.JavascriptInterface) shadowOf(web).getJavascriptInterface("zhuievent")).runAction(2);
		assertEquals(MediaPlayerActivity.class.getName(), next(html).getComponent().getClassName());
	}

	@Test
	public void panelTapsGoBackAskOnceAndCollapse() throws Exception {
		ActionLauncher.launch(home, action(9001, ""), null);
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, next(home)).setup().get();
		assertTrue(TestServer.waitFor(() -> html.webView != null));
		View quit = html.findViewById(R.id.html_quit);
		shadowOf(html.webView).setCanGoBack(true);
		// With history, a tap on quit goes back instead of asking.
		drag(html, quit, 0);
		assertEquals(1, shadowOf(html.webView).getGoBackInvocations());
		shadowOf(html.webView).setCanGoBack(false);
		int shown = ShadowDialog.getShownDialogs().size();
		drag(html, quit, 0);
		// Without history, one tap shows exactly one more dialog.
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		drag(html, html.findViewById(R.id.html_forward), 0);
		// A tap on forward collapses the panels, showing the collapsed view and hiding quit.
		assertEquals(View.VISIBLE, html.findViewById(R.id.html_collapsed).getVisibility());
		assertEquals(View.GONE, quit.getVisibility());
	}

	@Test
	public void aPageFileInputGetsThePickThroughTheAppsChooser() throws Exception {
		ActionLauncher.launch(home, action(9001, ""), null);
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, next(home)).setup().get();
		// The chrome client must be set first, since pickFile works through its file-chooser
		// callback.
		assertTrue(TestServer.waitFor(() -> html.webView != null
				&& shadowOf(html.webView).getWebChromeClient() != null));
		// Filled by the page's file callback with the Uris it receives.
		Uri[][] picked = new Uri[1][];
		assertTrue(TestServer.pickFile(html.webView, picked));
		Intent chooser = shadowOf(html).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri photo = Uri.parse("content://media/photo/1");
		// Returning the photo as the chooser's result must reach the page's callback unchanged.
		shadowOf(html).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo, picked[0][0]);
	}

	@Test
	public void htmlModeShowsTheServersRefusal() throws Exception {
		// With the login string cleared, the server's refusal message is expected in a dialog.
		ApiConfig.loginString = "";
		// Built without an intent, so no action item is passed.
		Robolectric.buildActivity(HtmlModeActivity.class).setup();
		assertTrue(TestServer.waitForDialog() != null);
		assertEquals("Please register or log in first.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void aBoardPhotoOpensTheDialogThenTheViewer() throws Exception {
		ActionItem board = action(4002, "");
		// The board action with id 1 opens a reply form that holds a photo.
		board.actionId = 1;
		ActionLauncher.launch(home, board, null);
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, next(home)).setup().get();
		assertTrue(TestServer.waitFor(() -> form.findViewById(R.id.ReplyInputEditText) != null));
		View form1 = form.findViewById(R.id.ReplyInputEditText);
		// Climbs from the input up to the ScrollView's child that holds the form rows, then keeps
		// the last ImageView among those rows as the photo.
		while (!(form1.getParent() instanceof android.widget.ScrollView)) {
			form1 = (View) form1.getParent();
		}
		ViewGroup list = (ViewGroup) form1;
		View photo = null;
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i) instanceof android.widget.ImageView) {
				photo = list.getChildAt(i);
			}
		}
		photo.performClick();
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, next(form)).setup().get();
		dialog.findViewById(R.id.image_dialog_open).performClick();
		// Opening the viewer finishes the dialog activity.
		assertTrue(dialog.isFinishing());
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, next(dialog)).setup().get();
		TextView title = (TextView) viewer.findViewById(R.id.viewer_title);
		assertTrue(TestServer.waitFor(() -> title.getText().length() > 0));
		assertEquals("The board", title.getText().toString());
		// The title comes from the server, and the viewer loads the image page with the photo's
		// source id.
		assertTrue(shadowOf(viewer.webView).getLastLoadedUrl().contains("/image/ImagePage.html?SourceID=board_photo"));
		// The actions button reveals the controls, and close finishes the viewer.
		viewer.findViewById(R.id.viewer_actions).performClick();
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.viewer_controls).getVisibility());
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void anImageLoadErrorOffersRetryAndTheMainMenu() throws Exception {
		// Source id "nope" does not exist, so the viewer shows the server's message as a toast and
		// reveals its controls.
		Intent intent = new Intent(home, ImageViewerActivity.class).putExtra("SourceID", "nope");
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		assertTrue(TestServer.waitFor(() -> "This picture does not exist.".equals(ShadowToast.getTextOfLatestToast())));
		GridView controls = (GridView) viewer.findViewById(R.id.viewer_controls);
		assertEquals(View.VISIBLE, controls.getVisibility());
		int shown = ShadowToast.shownToastCount();
		// Control 1 retries the load, which fails again and shows another toast. Control 0 then
		// starts the main activity.
		controls.getAdapter().getView(1, null, controls).performClick();
		assertTrue(TestServer.waitFor(() -> ShadowToast.shownToastCount() > shown));
		controls.getAdapter().getView(0, null, controls).performClick();
		assertEquals(main.class.getName(), next(viewer).getComponent().getClassName());
	}

	@Test
	public void mediaPlaysPausesAndSeeks() throws Exception {
		ActionItem jingle = action(9002, "jingle");
		// ShadowMediaPlayer needs media info registered for a data source before that source can
		// be used. This registers 3000 ms at the URL the player will request.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MediaPlayerActivity.getMediaUrl(home, jingle)),
				new ShadowMediaPlayer.MediaInfo(3000, 0));
		ActionLauncher.launch(home, jingle, null);
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, next(home)).setup().get();
		TextView time = (TextView) player.findViewById(R.id.media_time);
		// 3000 ms is shown as 0:03 after the slash once the media is prepared.
		assertTrue(TestServer.waitFor(() -> time.getText().toString().endsWith(" / 0:03")));
		assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
		player.findViewById(R.id.media_play_pause).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		SeekBar seek = (SeekBar) player.findViewById(R.id.media_seek);
		// The expected 1500 ms is 50% of 3000 ms, so progress 50 is taken as a percentage of the
		// duration.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1500, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
		// A second press resumes playback, and close finishes the activity.
		player.findViewById(R.id.media_play_pause).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
		player.findViewById(R.id.media_close).performClick();
		assertTrue(player.isFinishing());
	}
}
