/*
 * Exercises the pay screen and the pay list screen with PayProcessor standing in for the payment
 * helper apps. Tests set PayProcessor's static answer or its missing-helper flag, open a screen
 * and read the alert that follows. When no helper is present the app asks the server whether the
 * orders are paid, and the tests check the unpaid answer with the server reachable and with it
 * stopped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import cn.zhui.client3783507.PaylistActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.WeShopPayActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void stopServer() throws Exception {
		// PayProcessor's settings are static, so they are restored after each test to keep one
		// test's answer from leaking into the next.
		PayProcessor.answer = PayProcessor.BACKED_OUT;
		PayProcessor.helperMissing = false;
		TestServer.stop();
	}

	/** Opens the pay screen as the cart does and picks its first pay type. */
	private WeShopPayActivity pay(String tids) throws Exception {
		// The order ids go as one comma-separated string and the pay types as a list, the form the
		// pay screen reads.
		Intent intent = new Intent().putExtra("TIDs", tids)
				.putExtra("PayTypeList", new ArrayList<String>(Arrays.asList("alipay")));
		WeShopPayActivity activity = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
		((ViewGroup) activity.findViewById(R.id.pay_types)).getChildAt(0).performClick();
		return activity;
	}

	/** Waits for the alert showing text. */
	private void alert(String text) throws Exception {
		// The wait's result is ignored; the assertion after it reports the message actually shown
		// if it never matched.
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& text.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals(text, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void backedOutPaymentLeavesOrdersUnpaid() throws Exception {
		WeShopPayActivity activity = pay("1,2");
		alert("You cancelled the payment.");
		// no helper at all: the server is asked and still has the orders unpaid
		PayProcessor.helperMissing = true;
		((ViewGroup) activity.findViewById(R.id.pay_types)).getChildAt(0).performClick();
		alert(activity.getString(R.string.pay_helper_missing));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		alert(activity.getString(R.string.pay_unpaid));
		// a check that cannot reach the server answers the same
		((ViewGroup) activity.findViewById(R.id.pay_types)).getChildAt(0).performClick();
		alert(activity.getString(R.string.pay_helper_missing));
		// The server is stopped before the positive button, so the check fails and the same unpaid
		// message is shown.
		TestServer.stop();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		alert(activity.getString(R.string.pay_unpaid));
	}

	@Test
	public void paidAnswerOpensFinishPage() throws Exception {
		// An answer from the helper that the screen takes as paid.
		PayProcessor.answer = "resultStatus={9000};memo={};result={}";
		WeShopPayActivity activity = pay("1");
		TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(200003, ((ActionItem) next.getSerializableExtra("ActionItem")).actionType);
		// A paid answer opens the finish page, 200003, with buyok set, and closes the pay screen.
		assertTrue(next.getBooleanExtra("buyok", false));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unknownOrderShowsServerMessage() throws Exception {
		pay("99");
		alert("No such order.");
	}

	/** Opens the pay list of the action (9003) that actionId names. */
	private PaylistActivity paylist(int actionId) {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		// 9003 with an actionId opens the pay list for that action.
		item.actionType = 9003;
		item.actionId = actionId;
		ActionLauncher.launch(from, item, null);
		return Robolectric.buildActivity(PaylistActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	@Test
	public void paylistAnswersOfBothHelpers() throws Exception {
		PaylistActivity activity = paylist(1);
		activity.findViewById(R.id.paylist_alipay).performClick();
		// With the default answer the first helper reports a cancelled payment.
		alert("You cancelled the payment.");
		activity.findViewById(R.id.paylist_unionpay).performClick();
		// The second helper is missing, and the screen says so.
		alert(activity.getString(R.string.unionpay_missing));
	}

	/** PayGet knows no action 99: no message comes, and the user cancels the wait. */
	@Test
	public void paylistWaitCanBeCancelled() throws Exception {
		PaylistActivity activity = paylist(99);
		activity.findViewById(R.id.paylist_alipay).performClick();
		// Waiting for getPayResponse means the server has answered before the looper is idled to
		// show the waiting dialog.
		assertTrue(TestServer.waitFor(() -> PaylistActivity.getPayResponse(activity) != null));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(wait.isShowing());
		wait.onBackPressed();
		assertTrue(!wait.isShowing());
	}
}
