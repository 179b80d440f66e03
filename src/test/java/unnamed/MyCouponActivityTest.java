/*
 * Tests the screen that lists the user's coupons, loading them from TestServer under the demo
 * login. Opening it waits for the adapter to hold the coupons plus a header row and a footer row,
 * and row() shifts coupon indexes past that header. The tests cover listing and the empty page,
 * and the detail dialog's code and use action. They also cover drawing a coupon by key, both
 * successful and failed, and accepting or rejecting a coupon. Other tests show that a recycled row
 * drops fields its new coupon lacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.MyCouponActivity;
import cn.zhui.client3783507.R;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
	/**
	 * Set by open, or built directly in tests that must not wait for a coupon count.
	 */
	private MyCouponActivity activity;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void tearDown() throws Exception {
		TestServer.stop();
	}

	/**
	 * Polls up to 100 times, 30 ms apart, which is about 3 seconds, idling the main looper each
	 * time. It then asserts the condition, so a timeout fails the test here.
	 */
	private static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Opens the screen and waits for n coupons (the list also holds a header and a footer). */
	private void open(int n) throws Exception {
		activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.coupon_list);
		// With 4 coupons the adapter holds 6 entries, because the header and footer are counted as
		// well.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n + 2);
	}

	private View row(int coupon) {
		// Coupon 0 is adapter position 1, just after the header row.
		return list.getAdapter().getView(coupon + 1, null, list);
	}

	@Test
	public void actionOpensScreen() {
		ActionItem item = new ActionItem();
		item.actionType = 200011;
		android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		// Action type 200011 launches this coupon screen.
		ActionLauncher.launch(home, item, null);
		assertEquals(MyCouponActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void listsMyCoupons() throws Exception {
		open(4);
		assertEquals("10 off at Demo Shop", ((TextView) row(0).findViewById(R.id.title)).getText().toString());
		assertEquals("Valid: always", ((TextView) row(2).findViewById(R.id.status)).getText().toString());
	}

	@Test
	public void showsEmptyPageForNoCoupons() throws Exception {
		// Without a login no coupons come back, and the empty page becomes visible.
		ApiConfig.loginString = "";
		activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
		View empty = activity.findViewById(R.id.coupon_empty);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
	}

	@Test
	public void detailShowsCodeAndUseRunsAction() throws Exception {
		open(4);
		View row = row(0);
		row.findViewById(R.id.detailbutton).performClick();
		AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(detail).getMessage().toString().contains("DS10-0001"));
		// The coupon's action opens the shop's home (200010).
		row.findViewById(R.id.usebutton).performClick();
		// peekNextStartedActivity leaves the intent in place, so the next line can still take it
		// and check its extra.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertTrue(shadowOf(activity).getNextStartedActivity().hasExtra("ShopHomeIndex"));
	}

	private Dialog draw(String key) {
		// Returns the key dialog so that callers can wait until a different dialog replaces it.
		activity.findViewById(R.id.coupon_draw).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_key)).setText(key);
		dialog.findViewById(R.id.coupon_ok).performClick();
		return dialog;
	}

	@Test
	public void drawnCouponJoinsList() throws Exception {
		open(4);
		Dialog input = draw("welcome");
		waitFor(() -> ShadowDialog.getLatestDialog() != input);
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals("You got: Welcome gift",
				((TextView) result.findViewById(R.id.coupon_dialog_text)).getText().toString());
		result.findViewById(R.id.coupon_ok).performClick();
		// The 4 coupons plus the drawn gift plus header and footer give 7 entries.
		waitFor(() -> list.getAdapter().getCount() == 7);
		// The gift's row (its value hidden) recycled for the first coupon shows that one's remark.
		View recycled = list.getAdapter().getView(1, row(4), list);
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.value).getVisibility());
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void recycledRowsShowNoRemarkOrCodeTheirCouponLacks() throws Exception {
		open(4);
		// Item 1 is coupon 0. Its remark and note are blanked, and its own row is recycled, so any
		// old text would still be showing if the adapter did not clear it.
		CouponItem bare = (CouponItem) list.getAdapter().getItem(1);
		bare.remark = null;
		bare.note = "";
		View detail = list.getAdapter().getView(1, row(1), list);
		assertEquals("", text(detail, R.id.value));
		assertEquals("", text(detail, R.id.code));
		// the same in the short row of coupons without an id
		bare.id = ((CouponItem) list.getAdapter().getItem(2)).id = 0;
		assertEquals("", text(list.getAdapter().getView(1, row(1), list), R.id.value));
	}

	@Test
	public void failedDrawShowsServerMessage() throws Exception {
		open(4);
		draw("nosuchkey");
		waitFor(() -> "No coupon has this key.".equals(ShadowToast.getTextOfLatestToast()));
		// a draw that cannot reach the server ends the same way
		TestServer.stop();
		draw("welcome");
		waitFor(() -> activity.getString(R.string.service_loading_error).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rejectedCouponLeavesList() throws Exception {
		open(4);
		row(3).findViewById(R.id.detailbutton).performClick();
		// Rejecting coupon 3 removes it, which leaves 3 coupons plus header and footer, or 5
		// entries.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> list.getAdapter().getCount() == 5);
	}

	@Test
	public void acceptedCouponIsMine() throws Exception {
		open(4);
		row(3).findViewById(R.id.detailbutton).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The list reloads; the coupon's detail then has nothing left to decide.
		waitFor(() -> {
			row(3).findViewById(R.id.detailbutton).performClick();
			return ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)
					.getVisibility() != View.VISIBLE;
		});
	}
}
