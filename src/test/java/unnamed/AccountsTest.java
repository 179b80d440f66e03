/*
 * Robolectric tests of login, registration, account changes, the options list and the notification
 * service, each run against a freshly started TestServer. setUp sets the static
 * ApiConfig.loginString to "demo-login" so that screens act for a logged-in user; tests that need
 * a logged-out start clear it themselves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;

import cn.zhui.client3783507.ChangePasswordActivity;
import cn.zhui.client3783507.CheckNewService;
import cn.zhui.client3783507.LocalSettingsActivity;
import cn.zhui.client3783507.LoginActivity;
import cn.zhui.client3783507.ManageAccountActivity;
import cn.zhui.client3783507.OptionListActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.RegActivity;
import cn.zhui.client3783507.UserInfoActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void tearDown() throws Exception {
		TestServer.stop();
	}

	private static <T extends Activity> T open(Class<T> type) {
		// setup() takes the activity through create, start, resume and visible.
		return Robolectric.buildActivity(type).setup().get();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void clickDialog(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		// Runs the main-looper work the button posted, such as the dialog's follow-up action.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Types both fields and taps login, then returns at once; callers wait for the server's answer
	 * themselves.
	 */
	private LoginActivity login(String user, String password) {
		LoginActivity a = open(LoginActivity.class);
		type(a, R.id.login_username, user);
		type(a, R.id.login_password, password);
		a.findViewById(R.id.login_button).performClick();
		return a;
	}

	@Test
	public void logsIn() throws Exception {
		// Cleared so the test shows that login alone sets it: on success the screen finishes with
		// RESULT_OK, the login string is in the static field and the "login" prefs, and
		// MyApplication.loggedIn is true.
		ApiConfig.loginString = "";
		LoginActivity a = login("demo", "demo123");
		assertTrue(TestServer.waitFor(a::isFinishing));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("demo-login", ApiConfig.loginString);
		assertEquals("demo-login", a.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertTrue(cn.zhui.client3783507.MyApplication.loggedIn);
	}

	@Test
	public void wrongPasswordShowsServerMessage() throws Exception {
		login("demo", "nope");
		// The toast text is the server's own message for a wrong password.
		assertTrue(TestServer.waitFor(() -> "Wrong user name or password.".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void emptyFieldsSendNothing() throws Exception {
		// A password of one space counts as empty: after a wait and an idle there is still no
		// toast and the screen stays open, so nothing was sent.
		LoginActivity a = login("demo", " ");
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.isFinishing());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registersAndLogsIn() throws Exception {
		RegActivity a = open(RegActivity.class);
		// Registration needs no typed fields; the new login string starts with "reg-".
		a.findViewById(R.id.reg_button).performClick();
		assertTrue(TestServer.waitFor(a::isFinishing));
		assertTrue(ApiConfig.loginString.startsWith("reg-"));
	}

	@Test
	public void accountMenuOpensPasswordChange() {
		ManageAccountActivity a = open(ManageAccountActivity.class);
		ListView list = a.listView;
		// Row 1 opens ChangePasswordActivity.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(ChangePasswordActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void changesPassword() throws Exception {
		ChangePasswordActivity a = open(ChangePasswordActivity.class);
		type(a, R.id.passswordoldtext, "demo123");
		type(a, R.id.passswordnewtext, "new456");
		a.findViewById(R.id.passwordgoinbut).performClick();
		assertTrue(TestServer.waitFor(a::isFinishing));
		assertEquals("Your password is changed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changesUserName() throws Exception {
		Activity a = open(cn.zhui.client3783507.ChangeUsernameActivity.class);
		type(a, R.id.usernametext, "demo2");
		type(a, R.id.passworldtext, "demo123");
		a.findViewById(R.id.usernamegoinbut).performClick();
		assertTrue(TestServer.waitFor(() -> "Your user name is now demo2.".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void userInfoLogsOut() {
		UserInfoActivity a = open(UserInfoActivity.class);
		a.findViewById(R.id.userinfo_login).performClick();
		// Confirming log out clears the login string, sets result code 1 and finishes; no server
		// wait is needed.
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", ApiConfig.loginString);
		assertEquals(1, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	private static void clickOption(OptionListActivity a, int position) {
		// Idles first so the list has created its rows; getChildAt only finds rows that already
		// exist as child views.
		shadowOf(Looper.getMainLooper()).idle();
		a.listView.getChildAt(position).performClick();
	}

	@Test
	public void noNewerVersion() throws Exception {
		OptionListActivity a = open(OptionListActivity.class);
		// Row 4 checks for an update; the test server reports none, so its status message is
		// toasted.
		clickOption(a, 4);
		assertTrue(TestServer.waitFor(() -> "You have the newest version.".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void optionsLogOut() throws Exception {
		// The isFromUserInfo extra is handed back: after a confirmed log out at row 6 the result
		// code is 10099 and the result intent carries the extra as true.
		OptionListActivity a = Robolectric.buildActivity(OptionListActivity.class,
				new android.content.Intent().putExtra("isFromUserInfo", true)).setup().get();
		clickOption(a, 6);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(TestServer.waitFor(a::isFinishing));
		assertEquals(10099, shadowOf(a).getResultCode());
		assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isFromUserInfo", false));
	}

	@Test
	public void optionsLogOutWithoutTheServerSaysSo() throws Exception {
		OptionListActivity a = open(OptionListActivity.class);
		// Stopped after the screen opens, so the log out request fails: a logout_failed toast
		// appears, the progress dialog is no longer showing, and the screen stays open.
		TestServer.stop();
		clickOption(a, 6);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(TestServer.waitFor(() -> a.getString(R.string.logout_failed).equals(ShadowToast.getTextOfLatestToast())));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowAlertDialog.getLatestDialog() instanceof android.app.ProgressDialog);
		assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
		assertFalse(a.isFinishing());
	}

	@Test
	public void notificationSettingStartsService() {
		LocalSettingsActivity a = open(LocalSettingsActivity.class);
		Preference setting = a.findPreference("bgnotification");
		// Calls the change listener directly with true; it starts CheckNewService and sets the
		// summary to setting_on.
		setting.getOnPreferenceChangeListener().onPreferenceChange(setting, true);
		assertEquals(CheckNewService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
		assertEquals(a.getString(R.string.setting_on), setting.getSummary());
	}

	@Test
	public void serviceNotifiesWhatIsNew() throws Exception {
		Context c = org.robolectric.RuntimeEnvironment.getApplication();
		// Stored as strings, 0 and 24 span the whole day, so the hour the test runs at does not
		// matter.
		c.getSharedPreferences("cn.zhui.client3783507_preferences", 0).edit()
				.putString("starttime", "0").putString("endtime", "24").commit();
		// startCommand takes flags 0 and start id 1.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
		// Exactly one notification, whose android.text extra is the server's message.
		assertTrue(TestServer.waitFor(() -> shadowOf(manager).size() == 1));
		assertEquals("Your order has been shipped.",
				shadowOf(manager).getAllNotifications().get(0).extras.getString("android.text"));
	}
}
