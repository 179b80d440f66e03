/*
 * Drives the item detail page end to end under Robolectric, against a test server. Each test runs
 * an item action from a plain activity, builds the BaseActivity that the action started, and takes
 * the page as the first child of the base container. Setup resets static state (login string, cart
 * count, login flags), because those statics outlive a test and would leak into the next one.
 * Results arrive asynchronously, so assertions wait on conditions through TestServer.waitFor
 * instead of checking at once. Small helpers cover view lookup, clicks and checks on the latest
 * toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.AlbumActivity;
import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopDetailPageView;

@RunWith(RobolectricTestRunner.class)
public class DetailPageTest {
	/**
	 * Set by open(). The controller drives the page's lifecycle, and tearDown finishes the
	 * activity only if a test opened one.
	 */
	private ActivityController<BaseActivity> controller;
	private BaseActivity activity;
	private WeShopDetailPageView page;

	@Before
	public void startServer() throws Exception {
		TestServer.start();
		// These statics are shared by every test. Resetting them keeps an earlier login or cart
		// addition from changing the badge and login checks in a later test.
		ApiConfig.loginString = "demo-login";
		MyApplication.cartCount = 0;
		MyApplication.loggedIn = false;
		MyApplication.loginUser = null;
	}

	@After
	public void stopServer() throws Exception {
		// Tests that never call open(), such as the unknown-item test, leave activity null.
		if (activity != null) {
			activity.finish();
		}
		TestServer.stop();
	}

	/** Runs the item action from a plain activity and opens the page it starts. */
	private Intent launch(Activity from, String param) throws Exception {
		ActionItem item = new ActionItem();
		// The action type is passed as it stands, and the parameter carries the item id.
		item.actionType = 231;
		item.actionParam = param;
		ActionLauncher.launch(from, item, null);
		// A one-slot array lets the lambda hand back the intent it found, because a lambda cannot
		// assign a local variable.
		final Intent[] next = new Intent[1];
		// The wait ends on either outcome: an activity was started, or an alert that is not a
		// ProgressDialog appeared, which is how a refusal shows. ProgressDialog is a subclass of
		// AlertDialog, so it has to be excluded, or the wait would end while the load is still in
		// progress. next[0] stays null unless an activity was found.
		TestServer.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
				|| ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return next[0];
	}

	private void open(int itemId) throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		controller = Robolectric.buildActivity(BaseActivity.class, launch(home, "&ItemID=" + itemId)).setup();
		activity = controller.get();
		// Relies on the page view being the first child of the base container.
		page = (WeShopDetailPageView) ((ViewGroup) activity.findViewById(R.id.base_container)).getChildAt(0);
	}

	private TextView text(int id) {
		return (TextView) page.findViewById(id);
	}

	private void click(int id) {
		page.findViewById(id).performClick();
	}

	/** Opens the panel with the first click; the second adds to the cart (or buys). */
	private void twice(int id) throws Exception {
		click(id);
		// The first click's effect may be asynchronous, so the second click waits until the panel
		// is no longer collapsed. Asserting on the wait makes a panel that never opens fail here
		// rather than at a later assertion.
		assertTrue(TestServer.waitFor(() -> !WeShopDetailPageView.isCollapsed(page)));
		click(id);
	}

	private boolean toast(String text) {
		// Only the latest toast is compared, so a matching toast that a later one replaced does
		// not count.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewsItem() throws Exception {
		open(1);
		assertEquals("Cotton T-shirt", text(R.id.detail_title).getText().toString());
		assertEquals("¥59.00", text(R.id.detail_price).getText().toString());
		// On the test server, item 1 has three gallery pictures, two comments and a first related
		// item.
		assertEquals(3, WeShopDetailPageView.getGallery(page).getAdapter().getCount());
		assertEquals(2, WeShopDetailPageView.getCommentListView(page).getAdapter().getCount());
		assertEquals("Canvas bag", text(R.id.detail_related1).getText().toString());
		// The description lives in a WebView under the first tab. Its HTML may arrive through
		// loadDataWithBaseURL after the click returns, hence the wait on the loaded data.
		click(R.id.detail_tab1);
		assertEquals(View.VISIBLE, page.findViewById(R.id.detail_description).getVisibility());
		WebView description = (WebView) page.findViewById(R.id.detail_description);
		assertTrue(TestServer.waitFor(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null
				&& shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Soft cotton")));
	}

	private static int scrolling() {
		// Counts stack frames from AutoScrollRunnable across all live threads. One thread can add
		// several frames, so the test compares counts before and after instead of expecting zero.
		int n = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				n += frame.getClassName().equals(AutoScrollRunnable.class.getName()) ? 1 : 0;
			}
		}
		return n;
	}

	/** Coming back to the page reuses the loading threads; closing it stops the gallery's auto-scroll. */
	@Test
	public void pageLeavesNoThreadsBehind() throws Exception {
		open(1);
		// Baseline, taken after the page has loaded.
		int threads = Thread.activeCount();
		for (int i = 0; i < 5; i++) {
			// Five pause/resume cycles. If each resume started a new loader thread, the count
			// would grow by at least five, so allowing a growth of at most three still catches
			// that while tolerating unrelated threads.
			controller.pause().resume();
		}
		assertTrue(Thread.activeCount() - threads <= 3);
		int scrolls = scrolling();
		// Destroying the page must stop at least one auto-scroll runner. The wait gives that
		// runner time to leave its current step.
		controller.pause().stop().destroy();
		assertTrue(TestServer.waitFor(() -> scrolling() <= scrolls - 1));
	}

	@Test
	public void unknownItemShowsServerMessage() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// Item 99 is not on the server, so launch returns on the alert dialog instead of a started
		// activity, and its message is the server's text.
		launch(home, "&ItemID=99");
		assertEquals("This item is no longer on sale.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void skuChoiceSetsPriceStockAndBounds() throws Exception {
		open(1);
		// Per the note below, colour 0 is Red, and choosing it disables size 2, which Red does not
		// come in.
		WeShopDetailPageView.getColorViews(page)[0].performClick();
		// Red comes in S and M only
		assertFalse(WeShopDetailPageView.getSizeViews(page)[2].isEnabled());
		WeShopDetailPageView.getSizeViews(page)[1].performClick();
		// Red in size M gives stock 2, a unit total of 61.00 instead of the listed 59.00, and SKU
		// id 102.
		assertEquals("In stock: 2", text(R.id.detail_sku_summary).getText().toString());
		assertEquals("¥61.00", text(R.id.detail_total).getText().toString());
		assertEquals(102, WeShopDetailPageView.getSelectedSkuId(page));
		ViewGroup picker = (ViewGroup) page.findViewById(R.id.detail_quantity);
		// Three presses on child 2 against a stock of 2 leave the quantity at 2, so the picker is
		// bounded by the SKU's stock. The total becomes 2 × 61.00 = 122.00.
		for (int i = 0; i < 3; i++) {
			picker.getChildAt(2).performClick();
		}
		assertEquals(2, WeShopDetailPageView.getQuantityPicker(page).getValue());
		assertEquals("¥122.00", text(R.id.detail_total).getText().toString());
		// without a colour, size L leaves only Blue
		WeShopDetailPageView.getColorViews(page)[0].performClick();
		WeShopDetailPageView.getSizeViews(page)[2].performClick();
		assertFalse(WeShopDetailPageView.getColorViews(page)[0].isEnabled());
	}

	@Test
	public void addsToCart() throws Exception {
		open(1);
		// Colour 1 with size 1 is a complete choice, so the add succeeds.
		WeShopDetailPageView.getColorViews(page)[1].performClick();
		WeShopDetailPageView.getSizeViews(page)[1].performClick();
		twice(R.id.detail_cart);
		assertTrue(TestServer.waitFor(() -> toast("Added to your cart")));
		// The badge, the static cart count and a fresh request to the server's cart-count endpoint
		// must all agree on 1.
		assertEquals("1", text(R.id.detail_cart_badge).getText().toString());
		assertEquals(1, MyApplication.cartCount);
		// Asked directly, so the check covers the server's state and not only what the page shows.
		CartResult cart = new CartResult(HttpClient.request(activity, ApiConfig.getServerUrl(activity, "")
				+ "/weshop/order/WsShopCartCount.json?" + ApiConfig.getCommonParams(activity), 0, false, false));
		assertEquals(1, cart.count);
	}

	@Test
	public void addToCartWithoutSkuShowsServerMessage() throws Exception {
		open(1);
		// With no colour or size chosen, the server's refusal text arrives as a toast and the
		// badge stays hidden.
		twice(R.id.detail_cart);
		assertTrue(TestServer.waitFor(() -> toast("Please choose the colour and size first.")));
		assertEquals(View.GONE, page.findViewById(R.id.detail_cart_badge).getVisibility());
	}

	@Test
	public void buyNowNeedsLoginThenOpensOrderSubmit() throws Exception {
		// Item 2 reaches a complete SKU (201) with a colour alone.
		open(2);
		WeShopDetailPageView.getColorViews(page)[0].performClick();
		twice(R.id.detail_buy);
		// Asserted without waiting, so while logged out the login toast appears synchronously on
		// the second click.
		assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
		MyApplication.loggedIn = true;
		// One click is enough now because the panel is already open. The started action carries
		// the SKU and quantity at the end of its parameter.
		click(R.id.detail_buy);
		ActionItem buy = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(230, buy.actionType);
		assertTrue(buy.actionParam.endsWith("&SkuID=201&BuyCount=1"));
	}

	@Test
	public void favouritesAndUnfavourites() throws Exception {
		open(1);
		assertEquals("Favourite", text(R.id.detail_favorite).getText().toString());
		click(R.id.detail_favorite);
		// The label changes only after the server answers, so each change is awaited before the
		// next click.
		assertTrue(TestServer.waitFor(() -> "Following".equals(text(R.id.detail_favorite).getText().toString())));
		click(R.id.detail_favorite);
		assertTrue(TestServer.waitFor(() -> "Favourite".equals(text(R.id.detail_favorite).getText().toString())));
		assertTrue(toast("Removed from favourites"));
	}

	@Test
	public void writesRepliesAndDeletesComments() throws Exception {
		open(1);
		ListView list = WeShopDetailPageView.getCommentListView(page);
		// An empty input is rejected with a toast and the list keeps its two comments.
		click(R.id.detail_comment_send);
		assertTrue(toast("Write something first."));
		text(R.id.detail_comment_input).setText("Great shirt");
		click(R.id.detail_comment_send);
		// New comments go to the top: the count goes from 2 to 3, with the new comment at index 0.
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 3));
		assertEquals("Great shirt", ((CommentItem) list.getAdapter().getItem(0)).content);
		// reply to Web's comment
		View row = list.getAdapter().getView(2, null, list);
		row.findViewById(R.id.imageview_comment_reply).performClick();
		assertEquals("@Web:", text(R.id.detail_comment_input).getText().toString());
		text(R.id.detail_comment_input).append("thanks");
		click(R.id.detail_comment_send);
		assertTrue(TestServer.waitFor(() -> "@Web:thanks".equals(((CommentItem) list.getAdapter().getItem(0)).content)));
		assertEquals(3, list.getAdapter().getCount());
		// delete the reply (one's own)
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(0).findViewById(R.id.textview_comment_delete).performClick();
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 2));
	}

	/** A comment deleted while its row is scrolled out of view goes from the list all the same. */
	@Test
	public void deletesCommentScrolledOutOfView() throws Exception {
		open(1);
		ListView list = WeShopDetailPageView.getCommentListView(page);
		text(R.id.detail_comment_input).setText("Great shirt");
		click(R.id.detail_comment_send);
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 3));
		// Scrolling to row 2 pushes row 0 off screen. The delete below then goes through a row
		// view built outside the list's children, and removal must still follow the item rather
		// than a visible position.
		list.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.getFirstVisiblePosition() > 0);
		list.getAdapter().getView(0, null, list).findViewById(R.id.textview_comment_delete).performClick();
		assertTrue(TestServer.waitFor(() -> list.getAdapter().getCount() == 2));
		// After deleting the new comment at index 0, Web's comment moves from index 2 to index 1.
		// That shows the right comment went.
		assertEquals("Web", ((CommentItem) list.getAdapter().getItem(1)).nickname);
	}

	@Test
	public void opensShopUserPicturesAndRelatedItems() throws Exception {
		open(1);
		click(R.id.detail_shop);
		// The shop's page starts only after an asynchronous step, so it is awaited. The user page
		// and pictures intents below are started at once.
		assertTrue(TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
		assertNotNull(shadowOf(activity).getNextStartedActivity().getSerializableExtra("ShopHomeIndex"));
		click(R.id.detail_homepage);
		ActionItem person = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		// The user page opens through an action of this type, with the user id in its parameter.
		assertEquals(200009, person.actionType);
		assertEquals("&hpUid=1", person.actionParam);
		click(R.id.detail_pictures);
		// Builds the pictures page from its intent and checks that the album's first child holds
		// three pictures.
		BaseActivity pictures = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		ViewGroup album = (ViewGroup) ((ViewGroup) pictures.findViewById(R.id.base_container)).getChildAt(0);
		assertEquals(3, ((ViewGroup) album.getChildAt(0)).getChildCount());
		// shop info (250) shows the shop's home, loaded by the host
		click(R.id.detail_shop_info);
		assertTrue(TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
		BaseActivity shop = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertTrue(TestServer.waitFor(() -> "Demo Shop".equals(shop.getTitle().toString())));
		// A gallery click starts AlbumActivity with all three picture URLs in "piclist".
		WeShopDetailPageView.getGallery(page).performItemClick(null, 0, 0);
		Intent albumIntent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
		assertEquals(3, albumIntent.getStringArrayExtra("piclist").length);
		// The related item is handed over as a serialized ItemInfo titled as on the page.
		click(R.id.detail_related1);
		assertTrue(TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
		assertEquals("Canvas bag", ((ItemInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("WeShopItemInfo")).title);
	}
}
