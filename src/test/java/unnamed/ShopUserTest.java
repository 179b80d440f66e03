/*
 * Robolectric tests of phone login, the user info screen and a personal centre, run against
 * TestServer. Before each test a login string is set and a plain activity is built to launch from.
 * open launches an action from that activity, waits until something has been started, clears the
 * for-result record, and builds the started intent into a BaseActivity. The login test reads the
 * verification code from target/server.log, so it depends on the server logging the SMS line
 * there. Several tests stop the server part way to check error toasts and loading views, then
 * start it again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.OptionListActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.main;

@RunWith(RobolectricTestRunner.class)
public class ShopUserTest {
	/**
	 * A fresh launching activity is built for each test; open and the logged-out test read what it
	 * started.
	 */
	private Activity start;

	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
		start = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	/** Runs the action from a plain activity and opens the screen it starts. */
	private BaseActivity open(int type, String param) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		ActionLauncher.launch(start, item, null);
		// Launching may wait on the server, so the started activity is polled for rather than read
		// at once.
		assertTrue(TestServer.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null));
		// Takes this start's for-result entry off its queue, if there is one;
		// getNextStartedActivity on the next line still gives the intent.
		shadowOf(start).getNextStartedActivityForResult();
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static ActionItem started(Activity activity) {
		// Reads, and consumes, the ActionItem carried by the next intent the activity started.
		return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	@Test
	public void phoneLoginWithTheSentCode() throws Exception {
		BaseActivity login = open(200021, "");
		((EditText) login.findViewById(R.id.login_phone)).setText("13800000002");
		login.findViewById(R.id.login_send).performClick();
		// The send button is disabled as soon as it is clicked, before the server replies.
		assertFalse(login.findViewById(R.id.login_send).isEnabled());
		Pattern sms = Pattern.compile("SMS to 13800000002: your code is (\\d+)");
		Matcher[] code = new Matcher[1];
		// The code is parsed out of the server log. A failed read, such as the file not existing
		// yet, counts as not found, and the wait tries again.
		assertTrue(TestServer.waitFor(() -> {
			try {
				return (code[0] = sms.matcher(Files.readString(Paths.get("target/server.log")))).find();
			} catch (Exception e) {
				return false;
			}
		}));
		// After sending, the button shows a countdown beginning "Again in".
		assertTrue(TestServer.waitFor(() -> text(login, R.id.login_send).startsWith("Again in")));
		((EditText) login.findViewById(R.id.login_code)).setText(code[0].group(1));
		login.findViewById(R.id.login_submit).performClick();
		// The right code finishes the login screen and sets MyApplication.loginUser to the account
		// name.
		assertTrue(TestServer.waitFor(() -> login.isFinishing()));
		assertEquals("Web", MyApplication.loginUser);
		assertEquals("Welcome, Web.", ShadowToast.getTextOfLatestToast());
		// the shop now acts for the user logged in: their info and (no) orders
		BaseActivity info = open(200022, "");
		assertEquals("Web", text(info, R.id.user_name));
		assertTrue(TestServer.waitFor(() -> info.findViewById(R.id.user_loading).getVisibility() == View.GONE));
		assertEquals(View.GONE, info.findViewById(R.id.user_count1).getVisibility());
	}

	@Test
	public void phoneLoginErrors() throws Exception {
		BaseActivity login = open(200021, "");
		login.findViewById(R.id.login_send).performClick();
		// An empty phone number is caught on the spot with a toast. An unknown number goes to the
		// server, whose message appears in a dialog.
		assertEquals("Please enter your phone number.", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.login_phone)).setText("13800000009");
		login.findViewById(R.id.login_send).performClick();
		assertTrue(TestServer.waitForDialog() != null);
		assertEquals("No account uses this phone number.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		((EditText) login.findViewById(R.id.login_code)).setText("000000");
		login.findViewById(R.id.login_submit).performClick();
		assertTrue(TestServer.waitFor(() -> "Wrong code.".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(login.isFinishing());
	}

	@Test
	public void loginLinksOpenThePagesOfTheHomeReply() throws Exception {
		// Both link URLs are static. Nulling them means link2 has no page until the home reply
		// fills them in.
		MyApplication.primaryLinkUrl = null;
		MyApplication.secondaryLinkUrl = null;
		BaseActivity login = open(200021, "");
		login.findViewById(R.id.login_link2).performClick();
		assertEquals("This page is not available.", ShadowToast.getTextOfLatestToast());
		// main reads the saved login string from the "login" preferences and then loads the shop
		// home, whose reply supplies both link pages.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
				.putString("loginstr", "demo-login").commit();
		main home = Robolectric.buildActivity(main.class).setup().get();
		assertTrue(TestServer.waitFor(() -> main.getShopHome(home) != null));
		login.findViewById(R.id.login_link1).performClick();
		ActionItem page = started(login);
		// Each link opens action type 10 with its page path as sourceId.
		assertEquals(10, page.actionType);
		assertEquals("/web/Page.json?PageID=terms", page.sourceId);
		login.findViewById(R.id.login_link2).performClick();
		assertEquals("/web/Page.json?PageID=privacy", started(login).sourceId);
	}

	@Test
	public void userInfoShowsOrderCountsAndOpensWhatItLists() throws Exception {
		BaseActivity info = open(200022, "");
		assertEquals("Demo", text(info, R.id.user_name));
		assertTrue(TestServer.waitFor(() -> info.findViewById(R.id.user_loading).getVisibility() == View.GONE));
		// The server's counts show as 2 and 1, and count2 is hidden.
		assertEquals("2", text(info, R.id.user_count1));
		assertEquals("1", text(info, R.id.user_count3));
		assertEquals(View.GONE, info.findViewById(R.id.user_count2).getVisibility());
		info.findViewById(R.id.user_filter1).performClick();
		assertTrue(TestServer.waitFor(() -> shadowOf(info).peekNextStartedActivityForResult() != null));
		// filter1 opens the order list for result as action 232 with FilterType=3.
		Intent orders = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(232, ((ActionItem) orders.getSerializableExtra("ActionItem")).actionType);
		assertEquals("FilterType=3", ((ActionItem) orders.getSerializableExtra("ActionItem")).actionParam);
		// the counts are asked again; counts that cannot be fetched say so and take the loading view down
		TestServer.stop();
		// Coming back with RESULT_OK asks for the counts again, and the loading view shows at
		// once. With the server stopped, the view then goes away and a no_network toast appears.
		shadowOf(info).receiveResult(orders, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, info.findViewById(R.id.user_loading).getVisibility());
		assertTrue(TestServer.waitFor(() -> info.findViewById(R.id.user_loading).getVisibility() == View.GONE));
		assertEquals(info.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
		TestServer.start();
		((ViewGroup) info.findViewById(R.id.user_menu_items)).getChildAt(0).performClick();
		assertEquals(10, started(info).actionType);
		info.findViewById(R.id.user_centre).performClick();
		assertTrue(TestServer.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null));
		// The centre button starts an intent that carries a HomePage extra.
		assertTrue(shadowOf(info).getNextStartedActivity().hasExtra("HomePage"));
	}

	@Test
	public void logOutInOptionsClosesUserInfo() throws Exception {
		BaseActivity info = open(200022, "");
		info.findViewById(R.id.user_options).performClick();
		// Options opens OptionListActivity for result, with HideAccount false.
		Intent options = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertFalse(options.getBooleanExtra("HideAccount", true));
		// Code 10099 with isFromUserInfo set finishes user info as soon as the result is received.
		shadowOf(info).receiveResult(options, 10099, new Intent().putExtra("isFromUserInfo", true));
		assertTrue(info.isFinishing());
	}

	@Test
	public void userInfoNeedsALogin() throws Exception {
		// With no login string, the action shows a please-log-in dialog instead of opening the
		// screen.
		ApiConfig.loginString = "";
		ActionItem item = new ActionItem();
		item.actionType = 200022;
		ActionLauncher.launch(start, item, null);
		assertTrue(TestServer.waitForDialog() != null);
		assertEquals("Please log in first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void followAPersonalCentreAndReloadAfterAMenuEntry() throws Exception {
		BaseActivity page = open(241, "&hpUid=2");
		assertEquals("Web", text(page, R.id.pc_name));
		assertEquals("Followers 0", text(page, R.id.pc_count));
		assertEquals("Follow", text(page, R.id.pc_follow));
		// After the server replies, the button text and the follower count both update.
		page.findViewById(R.id.pc_follow).performClick();
		assertTrue(TestServer.waitFor(() -> "Following".equals(text(page, R.id.pc_follow))));
		assertEquals("Followers 1", text(page, R.id.pc_count));
		page.findViewById(R.id.pc_order).performClick();
		assertEquals(10, started(page).actionType);
		// load fetches the page again. The count is still 1, so the follow was kept by the server.
		page.resumeCallback.load();
		assertTrue(TestServer.waitFor(() -> page.findViewById(R.id.pc_loading).getVisibility() == View.GONE));
		assertEquals("Followers 1", text(page, R.id.pc_count));
	}
}
