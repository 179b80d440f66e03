/*
 * Exercises the shop cart screen against TestServer. Each test logs in through
 * ApiConfig.loginString and puts bags in the cart with direct cart-add requests. It then opens the
 * cart as action 233 in a BaseActivity and reads totals, rows, started screens and alert dialogs
 * back from it. The server is started before and stopped after every test, so the cart's contents
 * carry over only within one test.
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.WeShopPayActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderCartTest {
	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	/**
	 * Adds one unit of the given item and sku through the cart-add endpoint and asserts success,
	 * without touching the cart screen, so any cart opened later already includes it.
	 */
	private static void add(String item) throws Exception {
		assertTrue(new CartResult(HttpClient.request(RuntimeEnvironment.getApplication(), ApiConfig.getServerUrl(RuntimeEnvironment.getApplication(), "")
				+ "/weshop/order/WsShopCartAdd.json?" + item + "&Num=1" + ApiConfig.getCommonParams(RuntimeEnvironment.getApplication()), 0, false, false)).status.success);
	}

	/** Puts a canvas bag (35.00, under the free delivery limit) in the cart, then opens the cart. */
	private static BaseActivity openCart() throws Exception {
		add("ItemID=2&SkuId=201");
		ActionItem item = new ActionItem();
		item.actionType = 233;
		final BaseActivity cart = Robolectric.buildActivity(BaseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		// The rows below are read straight from the adapter, so the test first waits until the
		// list has one.
		assertTrue(TestServer.waitFor(() -> ((ListView) cart.findViewById(R.id.cart_list)).getAdapter() != null));
		return cart;
	}

	private static String total(BaseActivity cart) {
		return ((TextView) cart.findViewById(R.id.cart_total)).getText().toString();
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void cartShowsWithFreightAndCouponLowersTotal() throws Exception {
		final BaseActivity cart = openCart();
		ListView list = (ListView) cart.findViewById(R.id.cart_list);
		// One shop holding one bag gives two rows: position 0 holds the shop's message field and
		// position 1 the bag with its discount row.
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(((TextView) cart.findViewById(R.id.cart_receiver_name)).getText().toString().contains("Demo"));
		// the default receiver's city is charged the shop's 8.00
		assertTrue(TestServer.waitFor(() -> total(cart).equals("Total: ¥43.00")));
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.cart_discount_row).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 5% (10 off needs over 50)
		// 5% of the bag's 35.00 is 1.75, so 33.25 plus the 8.00 freight gives 41.25; the discount
		// leaves the freight alone.
		assertEquals("Total: ¥41.25", total(cart));
		View again = list.getAdapter().getView(1, null, list);
		assertEquals("5% off everything applied", ((TextView) again.findViewById(R.id.action_button)).getText().toString());

		cart.findViewById(R.id.cart_receiver).performClick();
		IntentForResult[] next = new IntentForResult[1];
		// The one-slot array lets the lambda keep the intent it polled for, because
		// getNextStartedActivityForResult removes what it returns.
		assertTrue(TestServer.waitFor(() -> (next[0] = shadowOf(cart).getNextStartedActivityForResult()) != null));
		// 210 is the receiver list, the screen ReceiverAddressTest opens by that type.
		assertEquals(210, ((ActionItem) next[0].intent.getSerializableExtra("ActionItem")).actionType);

		cart.findViewById(R.id.cart_submit).performClick();
		assertTrue(TestServer.waitFor(() -> (next[0] = shadowOf(cart).getNextStartedActivityForResult()) != null));
		assertEquals(WeShopPayActivity.class.getName(), next[0].intent.getComponent().getClassName());
		assertEquals("4", next[0].intent.getStringExtra("TIDs"));
		// Submitting also leaves 10009 as the cart's own result code for the screen that opened
		// it.
		assertEquals(10009, shadowOf(cart).getResultCode());
	}

	/** A shop's message row scrolled off and bound to the other shop writes to that shop only. */
	@Test
	public void recycledMessageRowKeepsEachShopsMessage() throws Exception {
		add("ItemID=5&SkuId=501");
		ListView list = (ListView) openCart().findViewById(R.id.cart_list);
		OrderCartAdapter adapter = (OrderCartAdapter) list.getAdapter();
		View row = adapter.getView(0, null, list);
		EditText input = (EditText) row.findViewById(R.id.cart_shop_message);
		input.setText("Ring first");
		// Handing row back as the convertView must return that same view, so from here on it is a
		// row rebound from the first shop to the second.
		assertTrue(row == adapter.getView(2, row, list));
		// Rebinding shows the second shop's message, which is still empty, in place of the first
		// shop's text.
		assertEquals("", input.getText().toString());
		input.setText("Leave at the door");
		// Each shop keeps its own sellerComments entry, so typing into the rebound field must
		// leave the first shop's text in place.
		assertEquals("Ring first", adapter.view.sellerComments.get(0).text);
		assertEquals("Leave at the door", adapter.view.sellerComments.get(1).text);
	}

	@Test
	public void changedCartIsRefusedWithTheServersMessage() throws Exception {
		final BaseActivity cart = openCart();
		// A second openCart adds another bag on the server, so the first cart's contents are out
		// of date when it submits.
		openCart().finish(); // the cart now holds two bags
		cart.findViewById(R.id.cart_submit).performClick();
		assertTrue(TestServer.waitForDialog() != null);
		assertEquals("Your cart has changed. Please open it again.", message());
	}

	/** Two of the 20 bags in the cart, 19 bought meanwhile: the cart's order is refused. */
	@Test
	public void bagsSoldMeanwhileAreRefused() throws Exception {
		// Each openCart adds one bag, so after this line and the next the cart holds two.
		openCart().finish();
		final BaseActivity cart = openCart();
		Context app = RuntimeEnvironment.getApplication();
		// Buys 19 bags directly, outside the cart: 20 in stock less 19 leaves 1, fewer than the
		// cart's 2.
		assertTrue(new ApiResponse(HttpClient.request(app, ApiConfig.getServerUrl(app, "") + "/weshop/order/WsOrderSubmit.json?ItemId=2"
				+ "&SkuId=201&BuyCount=19&OrderIdentity=now" + ApiConfig.getCommonParams(app), 0, false, false).getJsonObject("StatusInfo")).success);
		cart.findViewById(R.id.cart_submit).performClick();
		assertTrue(TestServer.waitForDialog() != null);
		assertEquals("Only 1 left in stock.", message());
	}

	@Test
	public void withoutReceiverSubmitIsRefusedAndAddressFormOpens() throws Exception {
		ApiConfig.loginString = "web-login";
		final BaseActivity cart = openCart();
		cart.findViewById(R.id.cart_submit).performClick();
		// Idling the main looper lets the posted refusal dialog show before its message is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请填写收货地址！", message());
		cart.findViewById(R.id.cart_receiver).performClick();
		Intent form = shadowOf(cart).getNextStartedActivityForResult().intent;
		// With no address on file the receiver row opens the address form, 211, marked as the
		// first address, rather than the list.
		assertEquals(211, ((ActionItem) form.getSerializableExtra("ActionItem")).actionType);
		assertTrue(form.getBooleanExtra("IsFirst", false));
	}
}
