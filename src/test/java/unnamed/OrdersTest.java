/*
 * Exercises the order list, order detail, logistics and complaint screens against TestServer.
 * Screens are opened by building an intent around an ActionItem with a type and parameter string,
 * then hosted in a BaseActivity. Actions on a row or on the detail page ask for confirmation or
 * open another screen for a result, and the tests pass that screen's result back with
 * receiveResult to check that the list or the detail loads again. Some calls go straight to the
 * server to set up orders or to read counts afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.WeShopArgueActivity;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	private static ResponseNode call(String path) throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// Sends a request straight to the server, outside the UI, with the app's common parameters
		// appended.
		return HttpClient.request(c, ApiConfig.getServerUrl(c, "") + path + ApiConfig.getCommonParams(c), 0, false, false);
	}

	private static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static Intent screen(int type, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		// Builds the intent the app uses to open a screen: BaseActivity with the ActionItem as an
		// extra, type and parameter filled in.
		return new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** A canvas bag bought through the cart shows first among the unpaid orders; its row opens its detail. */
	@Test
	public void cartOrderShowsInListAndDetail() throws Exception {
		call("/weshop/order/WsShopCartAdd.json?ItemID=2&SkuId=201&Num=1");
		// The cart's orderIdentity is read first because the cart submit below sends it back.
		String identity = call("/weshop/order/WsOrderCart.json?").getString("orderIdentity");
		assertTrue(call("/weshop/order/WsOrderCartSubmit.json?CartID=C1&ReceiverId=1&OrderIdentity=" + identity)
				.getJsonObject("StatusInfo").getBoolean("success"));
		BaseActivity orders = open(screen(232, "FilterType=3"));
		ListView list = (ListView) orders.findViewById(R.id.my_order_list);
		assertTrue(TestServer.waitFor(() -> list.getAdapter() != null));
		// The new order joins the two unpaid orders already on the server, which the cancel test
		// sees alone under the same filter.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Order 4", text(row, R.id.order_title));
		assertEquals("Canvas bag", text(row, R.id.order_product));
		assertEquals("Pay", text(row, R.id.order_action2));
		row.findViewById(R.id.order_action2).performClick();
		// Pay asks for confirmation first; the positive button and a looper idle are needed before
		// the pay screen is started.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent pay = shadowOf(orders).getNextStartedActivityForResult().intent;
		assertEquals(cn.zhui.client3783507.WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(4, pay.getLongExtra("TID", 0));
		// A row click opens the order's detail for a result, which is hosted here to read its
		// lines.
		row.performClick();
		BaseActivity detail = open(shadowOf(orders).getNextStartedActivityForResult().intent);
		ListView lines = (ListView) detail.findViewById(R.id.order_detail_list);
		assertTrue(TestServer.waitFor(() -> lines.getAdapter() != null));
		assertEquals("Canvas bag", text(lines.getAdapter().getView(0, null, lines), R.id.weshop_order_item_name));
		// The detail list puts the bought item at position 0 and the receiver's details at
		// position 1.
		assertEquals("Demo", text(lines.getAdapter().getView(1, null, lines), R.id.weshop_order_info_name));
		assertEquals("Awaiting payment", ((TextView) detail.findViewById(R.id.order_detail_status)).getText().toString());
	}

	/** Confirming receipt of the shipped order asks first, then the order leaves the shipped list, which shows its empty hint. */
	@Test
	public void confirmReceiptAsksThenReloads() throws Exception {
		// FilterType=5 lists the shipped orders, whose first row offers the receipt confirmation
		// on its second action.
		BaseActivity orders = open(screen(232, "FilterType=5"));
		ListView list = (ListView) orders.findViewById(R.id.my_order_list);
		assertTrue(TestServer.waitFor(() -> list.getAdapter() != null));
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.order_action2).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Confirm receipt?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(TestServer.waitFor(() -> "Receipt confirmed".equals(ShadowToast.getTextOfLatestToast())));
		// After the confirmation the list loads again and is left empty, so its empty hint is
		// shown.
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 0));
		assertTrue(TestServer.waitFor(() -> orders.findViewById(R.id.my_order_empty).getVisibility() == View.VISIBLE));
	}

	@Test
	public void orderLoadFailureShown() throws Exception {
		// This login makes the order load fail with the server's login message shown in a dialog.
		ApiConfig.loginString = "nobody";
		open(screen(232, "FilterType=0"));
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals("Please log in first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** Cancelling an unpaid order from its detail page: it loads again and shows it cancelled; the list drops it on return. */
	@Test
	public void detailCancelRefreshesItAndTheList() throws Exception {
		BaseActivity orders = open(screen(232, "FilterType=3"));
		ListView list = (ListView) orders.findViewById(R.id.my_order_list);
		assertTrue(TestServer.waitFor(() -> list.getAdapter() != null));
		assertEquals(2, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).performClick();
		Intent opened = shadowOf(orders).getNextStartedActivityForResult().intent;
		BaseActivity detail = open(opened);
		button(detail, R.id.order_detail_action1, "Cancel order").performClick();
		TextView status = (TextView) detail.findViewById(R.id.order_detail_status);
		assertTrue(TestServer.waitFor(() -> "Cancelled".equals(status.getText().toString())));
		// Passing the detail's result code back to the list is what makes it load again, dropping
		// the cancelled order from 2 rows to 1.
		shadowOf(orders).receiveResult(opened, shadowOf(detail).getResultCode(), null);
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 1));
	}

	/** The shipped mug's records, newest first, a week apart on the same weekday: each shows its day. */
	@Test
	public void logisticsShowRecords() throws Exception {
		BaseActivity a = open(screen(238, "&OID=3"));
		ListView list = (ListView) a.findViewById(R.id.logistic_list);
		// The adapter is polled for 3 records rather than for being set, since getCount is called
		// on it right away.
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 3));
		View row = list.getAdapter().getView(0, null, list);
		// Both dates read month-day, the newest first.
		assertEquals("01-19", text(row, R.id.logistic_date));
		assertEquals("01-12", text(list.getAdapter().getView(1, null, list), R.id.logistic_date));
		// Each record's text is prefixed with the product's name.
		assertEquals("Mug: Out for delivery", text(row, R.id.coupon_item_label));
		assertTrue(((TextView) a.findViewById(R.id.logistic_elapsed)).getText().toString().startsWith("On the way"));
	}

	/**
	 * Opens the complaint screen on the given intent, types the message and submits it; the caller
	 * decides what to wait for.
	 */
	private static WeShopArgueActivity argue(Intent intent, String message) {
		WeShopArgueActivity a = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		((TextView) a.findViewById(R.id.argue_message)).setText(message);
		a.findViewById(R.id.argue_submit).performClick();
		return a;
	}

	/** The detail page's button once it reads title. */
	private static TextView button(BaseActivity detail, int id, String title) throws Exception {
		// Waits until the button shows the given title, which happens only once the detail has
		// loaded the order's state.
		TextView button = (TextView) detail.findViewById(id);
		assertTrue(TestServer.waitFor(() -> title.equals(button.getText().toString())));
		return button;
	}

	/** The screen a detail page's button opened answers 60235 and the page loads again. */
	private static void reloadsAfter(BaseActivity detail, Activity screen, String status) throws Exception {
		// The opened screen must finish with 60235 before its result is passed back to the detail
		// page with the screen's own intent.
		assertTrue(TestServer.waitFor(screen::isFinishing));
		assertEquals(60235, shadowOf(screen).getResultCode());
		shadowOf(detail).receiveResult(screen.getIntent(), 60235, null);
		TextView text = (TextView) detail.findViewById(R.id.order_detail_status);
		// The detail page shows the new status only after it has loaded again from the server.
		assertTrue(TestServer.waitFor(() -> status.equals(text.getText().toString())));
	}

	@Test
	public void refundFromDetailReloadsIt() throws Exception {
		BaseActivity detail = open(screen(239, "&OID=3"));
		button(detail, R.id.order_detail_action2, "Refund").performClick();
		reloadsAfter(detail, argue(shadowOf(detail).getNextStartedActivityForResult().intent, "Broken handle"), "Refund requested");
		// The refund shows up in the server's order counts as one entry under fifthCount.
		assertEquals(1, call("/weshop/order/wsordernumber.json?").getInt("fifthCount"));
	}

	/** Receipt confirmed in place reloads the page; the review sent from it shows the order reviewed. */
	@Test
	public void reviewFromDetailShowsReviewed() throws Exception {
		BaseActivity detail = open(screen(239, "&OID=3"));
		// The first action button is reused: once receipt is confirmed and the page has loaded
		// again it reads Review.
		button(detail, R.id.order_detail_action1, "Confirm receipt").performClick();
		button(detail, R.id.order_detail_action1, "Review").performClick();
		BaseActivity review = open(shadowOf(detail).getNextStartedActivityForResult().intent);
		((TextView) review.findViewById(R.id.review_input)).setText("Fits well");
		review.findViewById(R.id.review_submit).performClick();
		reloadsAfter(detail, review, "Reviewed");
	}

	@Test
	public void emptyArgueRefused() throws Exception {
		ActionItem item = new ActionItem();
		// The ActionItem has no type, only the order parameter the complaint screen reads.
		item.actionParam = "&OID=3";
		WeShopArgueActivity a = argue(new Intent(RuntimeEnvironment.getApplication(), WeShopArgueActivity.class).putExtra("ActionItem", item), "");
		assertTrue(TestServer.waitFor(() -> "Please say what went wrong.".equals(ShadowToast.getTextOfLatestToast())));
		// An empty complaint is refused by a toast and the screen stays open.
		assertTrue(!a.isFinishing());
		// a request that fails is told too, and the sending dialog goes
		TestServer.stop();
		((TextView) a.findViewById(R.id.argue_message)).setText("Broken handle");
		a.findViewById(R.id.argue_submit).performClick();
		assertTrue(TestServer.waitFor(() -> a.getString(R.string.service_loading_error).equals(ShadowToast.getTextOfLatestToast())));
		// After the failure the sending progress dialog is dismissed and the screen stays open for
		// another try.
		assertTrue(!WeShopArgueActivity.getProgressDialog(a).isShowing() && !a.isFinishing());
	}
}
