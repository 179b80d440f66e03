/*
 * Exercises the single-item order form, opened as action 230 from a plain activity the way an item
 * page launches it. Each test waits for the form's total and then changes quantity, coupon or
 * receiver, checking that the total is asked for again. Receiver changes are fed back as activity
 * results, and submits are seen through the next started activity or a toast. The server runs only
 * for the length of one test, and some tests stop it part way to see how failed requests are
 * reported.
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.WeShopPayActivity;
import cn.zhui.client3783507.component.MyRange;
import cn.zhui.client3783507.view.WeShopFinishView;
import cn.zhui.client3783507.view.WeShopOrderSubmitView;

@RunWith(RobolectricTestRunner.class)
public class OrderSubmitTest {
	/**
	 * Set by open and shared by the helpers below, so open must run first in every test.
	 */
	private BaseActivity activity;
	private WeShopOrderSubmitView page;

	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	/** Opens the order form of 230 as the item page does, for "&ItemID=&SkuID=&BuyCount=". */
	private void open(String param) throws Exception {
		// A plain Activity stands in for the launching screen, so ActionLauncher's intent can be
		// caught and then hosted in a BaseActivity.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 230;
		item.actionParam = param;
		ActionLauncher.launch(from, item, null);
		activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		// The form is the first child of the base container.
		page = (WeShopOrderSubmitView) ((ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
		// This wait's result is not asserted, so a form that never shows a total fails later, at
		// the first check of it.
		TestServer.waitFor(() -> text(R.id.order_total).length() > 0);
	}

	private String text(int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Picks the coupon at position in the order form's chooser; returns how many it offers. */
	private int coupon(int position) {
		// The chooser is a dialog whose content holds the list two levels down; clicking uses
		// position as both position and id.
		page.findViewById(R.id.order_coupon).performClick();
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		ListView coupons = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		coupons.performItemClick(null, position, position);
		return coupons.getAdapter().getCount();
	}

	private static ResponseNode get(String path) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Sends a request straight to the server outside the UI, with the same common parameters
		// the app adds.
		return HttpClient.request(app, ApiConfig.getServerUrl(app, "") + path + ApiConfig.getCommonParams(app), 0, false, false);
	}

	private Intent submit() throws Exception {
		page.findViewById(R.id.order_submit).performClick();
		// Returns once an activity has started or any toast has shown; a toast left over from
		// earlier in the test would end the wait at once.
		TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void confirmsAndSubmitsToPayment() throws Exception {
		open("&ItemID=1&SkuID=104&BuyCount=1");
		assertEquals("Cotton T-shirt", text(R.id.order_title));
		assertEquals("Demo", text(R.id.order_receiver_name));
		// 62.50 and 5.00 freight to Xihu
		assertEquals("¥67.50", text(R.id.order_total));
		Intent pay = submit();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// The pay screen gets the order id 4, the payee 1 and the pay types the server offers.
		assertEquals(4, pay.getLongExtra("TID", 0));
		assertEquals(1, pay.getLongExtra("toUID", 0));
		assertEquals("alipay", pay.getStringExtra("PayTypeList"));
	}

	@Test
	public void quantityStaysInStockAndAmountsFollow() throws Exception {
		open("&ItemID=1&SkuID=102&BuyCount=1");
		page.findViewById(R.id.order_count).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		MyRange range = (MyRange) dialog.findViewById(R.id.quantity_range);
		// Child 2 of the range is pressed three times, yet the range stops at 2, so the count is
		// held within the sku's stock: 1, 2, 2, 2.
		for (int i = 0; i < 3; i++) {
			((ViewGroup) range).getChildAt(2).performClick();
		}
		assertEquals(2, range.getValue());
		dialog.findViewById(R.id.quantity_ok).performClick();
		// 2 x 61.00, 5.00 off for two, 5.00 freight
		assertTrue(TestServer.waitFor(() -> "¥122.00".equals(text(R.id.order_total))));
		assertEquals("2", text(R.id.order_count));
	}

	/** Adds Ann's address, in Binjiang (area 13), on the server. */
	private static ReceiverInfo ann() throws Exception {
		ReceiverInfo ann = new ReceiverInfo();
		// Adds the address on the server and keeps the id it answers, so pick can hand a
		// ReceiverInfo that names a real address.
		ann.id = get("/weshop/user/WsReceiverAdd.json?Province=10&City=11&District=13&receiverName=Ann"
				+ "&mobileNumber=139&address=2+Jiang+Road").getInt("receiverId");
		ann.name = "Ann";
		ann.areaId = 13;
		return ann;
	}

	/** Opens the receiver list from the form, for pick to answer. */
	private Intent receivers() throws Exception {
		page.findViewById(R.id.order_receiver_row).performClick();
		assertTrue(TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
		return shadowOf(activity).getNextStartedActivity();
	}

	private void pick(Intent list, ReceiverInfo receiver) {
		// 10002 is the result code the receiver list answers when an address is picked, as
		// ReceiverAddressTest checks.
		shadowOf(activity).receiveResult(list, 10002, new Intent().putExtra("ReceiverInfo", receiver));
	}

	@Test
	public void newReceiverQueriesPriceAgain() throws Exception {
		open("&ItemID=1&SkuID=104&BuyCount=1");
		coupon(1); // 10 off orders over 50
		// 62.50 plus 5.00 freight is 67.50, less the 10.00 coupon gives 57.50.
		assertEquals("¥57.50", text(R.id.order_total));
		ReceiverInfo ann = ann();
		Intent list = receivers();
		assertEquals(210, ((ActionItem) list.getSerializableExtra("ActionItem")).actionType);
		pick(list, ann);
		assertEquals("Ann", text(R.id.order_receiver_name));
		// the default freight of 8.00 outside Xihu, still less the coupon
		assertTrue(TestServer.waitFor(() -> "¥60.50".equals(text(R.id.order_total))));
		assertEquals("10.00 applied", text(R.id.order_coupon));
	}

	/** Without the server, the price for a new address is asked again on the next pick, and a submit says it failed. */
	@Test
	public void failedRequestsAreToldAndAskedAgain() throws Exception {
		open("&ItemID=1&SkuID=104&BuyCount=1");
		ReceiverInfo ann = ann();
		Intent list = receivers();
		// The server is stopped between opening the list and picking, so the price request for
		// Ann's address fails.
		TestServer.stop();
		pick(list, ann);
		submit();
		assertEquals("The service could not be loaded. Please try again.", ShadowToast.getTextOfLatestToast());
		TestServer.start();
		// The restarted server gives Ann's address the same id, so the next pick is the very
		// address whose price request failed and must still be asked for again.
		assertEquals(ann.id, ann().id);
		pick(receivers(), ann);
		// 62.50 and the default freight of 8.00
		assertTrue(TestServer.waitFor(() -> "¥70.50".equals(text(R.id.order_total))));
	}

	@Test
	public void voucherPaysAllAndFinishPageOpensChat() throws Exception {
		// Draws the welcome voucher for the user before the form opens, so the chooser offers it.
		assertTrue(new ApiResponse(get("/weshop/coupon/WsDrawCoupon.json?key=welcome").getJsonObject("StatusInfo")).success);
		open("&ItemID=2&SkuID=201&BuyCount=1");
		// the drawn 50 voucher is offered after the user's three and takes the whole 35.00 and 5.00 freight
		assertEquals(5, coupon(4));
		assertEquals("¥0.00", text(R.id.order_total));
		Intent done = submit();
		// With nothing to pay the submit opens the finish page, 200003, instead of the pay screen.
		assertEquals(200003, ((ActionItem) done.getSerializableExtra("ActionItem")).actionType);
		BaseActivity finish = Robolectric.buildActivity(BaseActivity.class, done).setup().get();
		WeShopFinishView view = (WeShopFinishView) ((ViewGroup) finish.findViewById(R.id.base_container)).getChildAt(0);
		assertEquals("Your order is placed.", ((TextView) view.findViewById(R.id.finish_message)).getText().toString());
		view.findViewById(R.id.finish_chat).performClick();
		assertTrue(TestServer.waitFor(() -> shadowOf(finish).peekNextStartedActivity() != null));
		ActionItem chat = (ActionItem) shadowOf(finish).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(240, chat.actionType);
		assertEquals("&toUID=1", chat.actionParam);
	}

	@Test
	public void secondSubmitShowsServerMessage() throws Exception {
		open("&ItemID=2&SkuID=201&BuyCount=1");
		submit();
		// The second submit of the same form is refused by the server, and its message is shown as
		// a toast.
		submit();
		assertEquals("This order has already been submitted.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void submitWithoutReceiverIsRefused() throws Exception {
		// This login has no address on file, so the first submit is refused.
		ApiConfig.loginString = "web-login";
		open("&ItemID=2&SkuID=201&BuyCount=1");
		submit();
		assertEquals("请填写收货地址！", ShadowToast.getTextOfLatestToast());
		// the first address, added from the form, is the one the order goes to
		page.findViewById(R.id.order_receiver_row).performClick();
		Intent form = shadowOf(activity).getNextStartedActivity();
		assertEquals(211, ((ActionItem) form.getSerializableExtra("ActionItem")).actionType);
		ReceiverInfo first = new ReceiverInfo();
		first.id = get("/weshop/user/WsReceiverAdd.json?Province=10&City=11&District=12&receiverName=Web"
				+ "&mobileNumber=139&address=3+Lake+Road").getInt("receiverId");
		// 10003 is the code the address form answers after saving a new address, as
		// ReceiverAddressTest checks.
		shadowOf(activity).receiveResult(form, 10003, new Intent().putExtra("ReceiverInfo", first));
		// the new address asks the price again: 35.00 and 5.00 freight to it
		assertTrue(TestServer.waitFor(() -> "¥40.00".equals(text(R.id.order_total))));
		// Clearing the toasts keeps submit from returning early on the earlier refusal before the
		// pay screen starts.
		ShadowToast.reset();
		assertEquals(WeShopPayActivity.class.getName(), submit().getComponent().getClassName());
	}
}
