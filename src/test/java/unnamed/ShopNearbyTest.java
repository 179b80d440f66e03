/*
 * Robolectric tests of the nearby-shops list, its search, a shop's detail page and a shop's home
 * page, all run against TestServer. A login and a location are set before each test, and the
 * location is cleared after it. nearby opens the list action and waits for the server's three
 * shops; most tests start from there. search types a word and fires the search editor action on
 * the input. Tests reuse rows through the adapter's getView, stop the server between searches, and
 * feed WebView errors to check toasts and dialogs.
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
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;

@RunWith(RobolectricTestRunner.class)
public class ShopNearbyTest {
	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
		// The location is a latitude,longitude pair. It is static, so @After clears it for the
		// next test.
		ApiConfig.location = "30.21,120.21"; // by the river, near Binjiang
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
		ApiConfig.location = "";
	}

	private static BaseActivity host(Intent intent) {
		// Builds an activity for the intent and runs it through setup to the resumed state.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static BaseActivity nearby() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 280;
		// The list action is put straight into the intent as the "ActionItem" extra, without going
		// through ActionLauncher.
		BaseActivity activity = host(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
				.putExtra("ActionItem", item));
		// Loading is asynchronous. The list holds three shops once the first reply arrives, and
		// later assertions count from there.
		assertTrue(TestServer.waitFor(() -> list(activity).getCount() == 3));
		return activity;
	}

	private static ListView list(BaseActivity activity) {
		return activity.findViewById(R.id.around_list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void search(BaseActivity activity, String word) {
		EditText input = activity.findViewById(R.id.around_search);
		input.setText(word);
		// Sending IME_ACTION_SEARCH to the input starts a search, just as the keyboard's search
		// key would.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void shopHomeShowsItemsTwoToARowAndReloads() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 200010;
		item.actionParam = "&shopId=1";
		BaseActivity from = nearby();
		// The shop home starts as a plain activity rather than for result. The start is polled
		// because launching may wait on the server first.
		ActionLauncher.launch(from, item, null);
		assertTrue(TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
		BaseActivity home = host(shadowOf(from).getNextStartedActivity());
		ListView rows = home.findViewById(R.id.shop_home_list);
		assertEquals("Demo Shop", home.getTitle().toString());
		// Items are laid out two to a row. Two rows with the right half of the last one invisible
		// means the shop has three items.
		assertEquals(2, rows.getCount());
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("Canvas bag", text(first, R.id.shop_row_right_title));
		assertEquals("35.00", text(first, R.id.shop_row_right_price));
		// The left half of a row handles clicks itself; performClick returns true only when a
		// listener ran.
		assertTrue(first.findViewById(R.id.shop_row_left).performClick());
		View last = rows.getAdapter().getView(1, null, rows);
		assertEquals(View.INVISIBLE, last.findViewById(R.id.shop_row_right).getVisibility());
		((ShopHomeAdapter) rows.getAdapter()).setItems(new java.util.ArrayList());
		home.refreshCallback.onRefresh();
		assertTrue(TestServer.waitFor(() -> rows.getAdapter().getCount() == 2));
	}

	@Test
	public void nearestShopFirstSearchAndDetail() throws Exception {
		BaseActivity activity = nearby();
		ListView shops = list(activity);
		// A fresh ImageLoader has nothing cached, so row 0's logo load is still pending when that
		// row is reused.
		activity.imageLoader = new ImageLoader(); // nothing cached: the plain row's logo is still loading when it is recycled
		View plain = shops.getAdapter().getView(0, null, shops);
		assertEquals("Tea House Binjiang", text(plain, R.id.aroundshopitem_name));
		// the plain row recycled for the discount shop shows its tag, and no address or logo it lacks
		ShopItem lake = (ShopItem) shops.getAdapter().getItem(1);
		// The second shop's address and logo are cleared, to check that the reused row shows an
		// empty address instead of row 0's.
		lake.address = lake.logoUrl = "";
		// Passing plain as convertView reuses row 0's views for row 1.
		View discount = shops.getAdapter().getView(1, plain, shops);
		assertEquals("折", text(discount, R.id.aroundshopitem_discounttag));
		assertEquals("", text(discount, R.id.aroundshopitem_address));
		ImageView logo = discount.findViewById(R.id.aroundshopitem_logoicon);
		// Waiting and then draining the main looper lets row 0's pending logo load finish. The
		// logo must still be the default image, so a late load for the old shop must not land on
		// the reused row.
		Thread.sleep(1000);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(R.drawable.default_image, shadowOf(logo.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, discount.findViewById(R.id.aroundshopitem_discounttag).getVisibility());
		search(activity, "lake");
		assertTrue(TestServer.waitFor(() -> shops.getCount() == 1));
		// After the search only one shop matches. Clicking it starts the detail page for result,
		// which is polled for.
		shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
		IntentForResult[] next = new IntentForResult[1];
		assertTrue(TestServer.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null));
		BaseActivity detail = host(next[0].intent);
		assertEquals("Demo Shop West Lake", detail.getTitle().toString());
		assertEquals("Parking nearby", ((TextView) detail.findViewById(R.id.around_detail_extra)).getText().toString());
		detail.findViewById(R.id.around_detail_phone).performClick();
		// The phone button starts an intent with a tel: URI for the shop's number.
		assertEquals("tel:0571-88880001", shadowOf(detail).getNextStartedActivity().getDataString());
		WebView web = detail.findViewById(R.id.around_detail_web);
		// An error fed to the page's WebViewClient shows its description in a toast once the main
		// looper runs.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", web.getUrl());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("Page error: net::ERR_FAILED", ShadowToast.getTextOfLatestToast());
		// the page's file input has no chooser here: the pick ends at once, with nothing
		android.net.Uri[][] picked = { {} };
		// picked starts as a non-null empty array, so the assertion proves that pickFile set it to
		// null.
		TestServer.pickFile(web, picked);
		assertEquals(null, picked[0]);
	}

	@Test
	public void searchWithoutMatchShowsServerMessage() throws Exception {
		BaseActivity activity = nearby();
		search(activity, "zzz");
		// A search with no match shows the server's message in an alert dialog and leaves the list
		// empty.
		assertTrue(TestServer.waitForDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No shops found.", shadowOf(dialog).getMessage().toString());
		assertEquals(0, list(activity).getAdapter().getCount());
		// a failed page leaves the list free to load: an unreachable server says so, then a search finds
		TestServer.stop();
		search(activity, "lake");
		// The new dialog is compared with the previous one, so the wait ends only when the error
		// dialog for this search appears.
		assertTrue(TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog));
		assertEquals(activity.getString(R.string.error_load), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		TestServer.start();
		search(activity, "lake");
		assertTrue(TestServer.waitFor(() -> list(activity).getCount() == 1));
		// a search typed while the one before still loads shows its own shops alone
		search(activity, "demo");
		search(activity, "tea");
		assertTrue(TestServer.waitFor(() -> list(activity).getCount() == 1));
		Thread.sleep(1000);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, list(activity).getCount());
		assertEquals("Tea House Binjiang", ((ShopItem) list(activity).getAdapter().getItem(0)).name);
	}
}
