/*
 * Opens module pages (action 4001), the action form (4002) and the in-app browser (10) from a
 * plain activity through ActionLauncher, with TestServer as the backend. Each test then builds the
 * BaseActivity that the launch started. Tests wait with a local polling helper and then check the
 * web view, text views, toasts, dialogs and started intents. Other tests stop the server and
 * change the login partway through: this shows that retrying uses the current login and that
 * exiting from an error dialog closes the page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.main;

/** Module pages, the action form and the in-app browser against stubs/server.py. */
@RunWith(RobolectricTestRunner.class)
public class ModulePagesTest {
	/**
	 * A bare activity built fresh for each test, used as the launch point.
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

	private static void waitFor(Callable<Boolean> done) throws Exception {
		// Gives up after 250 rounds of 20 ms, about 5 seconds, idling the main looper each round
		// so that posted callbacks run. It asserts nothing, so callers check the outcome
		// themselves. The last idle runs whatever the final round posted.
		for (int i = 0; i < 250 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ActionItem action(int type, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		// Every action gets the same module URL and action id; only the type and parameter differ
		// between tests.
		item.moduleUrl = "/module/Page";
		item.actionId = 1;
		return item;
	}

	/** Launches item from home and opens the screen it starts. */
	private BaseActivity open(Activity from, ActionItem item) throws Exception {
		ActionLauncher.launch(from, item, null);
		// getNextStartedActivity removes the intent it returns, so the intent is kept in a
		// one-element array that the lambda can write to.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
	}

	/** Runs the menu bar's refresh entry and waits for the load error dialog. */
	private static void refresh(BaseActivity page) throws Exception {
		// The previous dialog is remembered so that only a new one ends the wait. ProgressDialogs
		// are skipped, so the wait ends on the error dialog and not on the loading indicator.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		page.findViewById(R.id.menu_button).performClick();
		android.widget.ListView menu = page.findViewById(R.id.menu_list);
		// Entry 2 of the menu list is the refresh entry.
		menu.getAdapter().getView(2, null, menu).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
	}

	@Test
	public void modulePageShowsHtmlAndItsGroupLinkOpensAnAction() throws Exception {
		BaseActivity page = open(home, action(4001, "&PageID=welcome"));
		WebView web = (WebView) page.findViewById(R.id.module_web);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Hello, Demo. Welcome"));
		// Returning true means the web view does not load the actiongroup: link itself; the page
		// starts the linked action as a new activity.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:41"));
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
		assertEquals("Message board", ((ActionItem) next[0].getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void moduleLoadErrorsOfferRetryAndExit() throws Exception {
		ActionLauncher.launch(home, action(4001, "&PageID=nope"), null);
		TestServer.waitForDialog();
		assertEquals("This page does not exist.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The login is stored in the "login" preferences before main starts, so that main can load
		// the shop home that the page is opened from.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-login").commit();
		main start = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getShopHome(start) != null);
		BaseActivity page = open(start, action(4001, "&PageID=hours"));
		waitFor(() -> ((TextView) page.findViewById(R.id.module_title)).getText().length() > 0);
		// The server is down and the login has been changed, so the refresh fails. After a
		// restart, the positive button retries the load, and the new greeting shows that the retry
		// used the current login.
		TestServer.stop();
		ApiConfig.loginString = "web-login";
		refresh(page);
		TestServer.start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		android.view.ViewGroup body = page.findViewById(R.id.module_body);
		waitFor(() -> ((TextView) body.getChildAt(0)).getText().toString().startsWith("Hello, Web. We are open"));
		assertTrue(((TextView) body.getChildAt(0)).getText().toString().startsWith("Hello, Web. We are open"));
		// A second failed refresh is answered with the negative button, which closes the page.
		TestServer.stop();
		refresh(page);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void actionFormPostsTheReplyAndRefusesAnEmptyOne() throws Exception {
		BaseActivity form = open(home, action(4002, ""));
		waitFor(() -> form.findViewById(R.id.ReplyInputEditText) != null);
		form.findViewById(R.id.ReplyInputSendButton).performClick();
		assertEquals("Please write something first.", ShadowToast.getTextOfLatestToast());
		EditText input = form.findViewById(R.id.ReplyInputEditText);
		// The text starts with 139 'a' characters, so inserting "bc" at the end keeps only "b".
		// The input holds at most 140 characters, and the cursor stops at 140.
		String full = new String(new char[139]).replace('\0', 'a');
		input.setText(full);
		input.setSelection(139);
		input.getText().insert(input.getSelectionStart(), "bc");
		assertEquals(full + "b", input.getText().toString());
		assertEquals(140, input.getSelectionStart());
		input.setText("Hello board");
		// "Hello board" is 11 characters, so the counter reads 11 of 140.
		assertEquals("11/140", ((TextView) form.findViewById(R.id.ReplyInputCountView)).getText().toString());
		form.findViewById(R.id.ReplyInputSendButton).performClick();
		waitFor(() -> "Posted.".equals(ShadowToast.getTextOfLatestToast()));
		TextView newest = (TextView) ((android.view.ViewGroup) form.findViewById(R.id.ItemRowLeftPanel)).getChildAt(0);
		// The newest post shows the poster's name and text on two lines.
		assertEquals("Demo\nHello board", newest.getText().toString());
		form.findViewById(R.id.ItemRowButton).performClick();
		waitFor(() -> "Reposted.".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void actionFormShowsTheServersRefusal() throws Exception {
		// An empty login makes the server refuse the form. Its dialog is titled with the log-in
		// request, and choosing item 1 closes the form.
		ApiConfig.loginString = "";
		BaseActivity form = open(home, action(4002, ""));
		TestServer.waitForDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please log in first.", shadowOf(dialog).getTitle().toString());
		shadowOf(dialog).clickOnItem(1);
		assertTrue(form.isFinishing());
	}

	@Test
	public void browserKeepsLinksOpensActionsAndAsksForAlertsAndDownloads() throws Exception {
		ActionItem item = action(10, "");
		item.sourceId = "/web/Page.json?PageID=help";
		BaseActivity browser = open(home, item);
		WebView web = (WebView) browser.findViewById(R.id.inner_web);
		// The browser loads the server URL with the item's source path appended.
		assertEquals(ApiConfig.getServerUrl(browser, "") + item.sourceId, shadowOf(web).getLastLoadedUrl());
		// Ordinary http links return false, so they stay inside the web view.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/other"));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:41");
		waitFor(() -> shadowOf(browser).getNextStartedActivity() != null);
		// The JsResult's receiver does nothing, because the test only needs the alert to be turned
		// into a dialog.
		shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Thank you!", new JsResult(result -> {
		}));
		assertEquals("Thank you!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A download first asks for confirmation. The positive button then hands the URL to a VIEW
		// intent.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/f.zip", "", "", "", 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Intent.ACTION_VIEW, shadowOf(browser).getNextStartedActivity().getAction());
	}
}
