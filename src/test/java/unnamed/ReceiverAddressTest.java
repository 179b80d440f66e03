/*
 * Exercises the receiver address screens: the list (210), the form (211), the detail (200004) and
 * the province, city and district pickers the form opens. Each screen is hosted in its own
 * BaseActivity, and a child's finished result is passed back to the screen that started it by
 * hand, innermost first. A local polling helper, await, idles the main looper between checks, and
 * the tests read the saved addresses back from the list, the result intents and the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;

@RunWith(RobolectricTestRunner.class)
public class ReceiverAddressTest {
	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	private static void await(Callable<Boolean> done) throws Exception {
		boolean ok = false;
		// Polls up to 250 times with 20 ms sleeps, about 5 seconds, idling the main looper each
		// round so posted callbacks run between checks.
		for (int i = 0; i < 250 && !(ok = done.call()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// A last idle lets the callbacks posted by the final check run before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ok);
	}

	private static BaseActivity open(int type, Intent intent) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		// Changes the caller's intent in place, pointing it at BaseActivity and adding an
		// ActionItem of the given type.
		intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class);
		intent.putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Waits for the screen the activity starts for a result and opens it. */
	private static IntentForResult started(final Activity activity) throws Exception {
		// The one-slot array lets the lambda keep the intent, since
		// getNextStartedActivityForResult removes what it returns.
		final IntentForResult[] next = new IntentForResult[1];
		await(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
		return next[0];
	}

	private static BaseActivity host(IntentForResult started) {
		return Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
	}

	private static ListView list(Activity activity) {
		// The list is the first child of the screen's view inside the base container.
		return (ListView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.base_container))
				.getChildAt(0)).getChildAt(0);
	}

	private static View row(Activity activity, int position) {
		ListView list = list(activity);
		// A null convertView makes the adapter build a fresh row, so each call reads the current
		// data.
		return list.getAdapter().getView(position, null, list);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void fill(Activity form) {
		type(form, R.id.address_name, "Li Lei");
		type(form, R.id.address_mobile, "13900001111");
		type(form, R.id.address_street, "8 Harbour Road");
		type(form, R.id.address_postcode, "315000");
	}

	/** Passes a finished child's result back to the activity that started it. */
	private static void back(Activity parent, IntentForResult started, Activity child) {
		shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
	}

	@Test
	public void addressAddedThroughCityPickerShowsInListAndBecomesDefault() throws Exception {
		BaseActivity form = open(211, new Intent());
		form.findViewById(R.id.address_region).performClick();
		IntentForResult toProvinces = started(form);
		BaseActivity provinces = host(toProvinces);
		row(provinces, 0).performClick(); // Zhejiang
		IntentForResult toCities = started(provinces);
		BaseActivity cities = host(toCities);
		row(cities, 2).performClick(); // Ningbo, below the chosen Zhejiang
		IntentForResult toDistricts = started(cities);
		BaseActivity districts = host(toDistricts);
		row(districts, 2).performClick(); // Haishu
		// Picking a district ends the picker chain with 10000.
		assertEquals(10000, shadowOf(districts).getResultCode());
		// Results are handed back innermost first, so each picker gets its child's choice before
		// passing its own result up to the form.
		back(cities, toDistricts, districts);
		back(provinces, toCities, cities);
		back(form, toProvinces, provinces);
		assertEquals("Haishu", ((TextView) form.findViewById(R.id.address_district)).getText().toString());

		fill(form);
		form.findViewById(R.id.address_save).performClick();
		await(() -> form.isFinishing());
		// Saving a new address finishes the form with 10003 and the saved ReceiverInfo.
		assertEquals(10003, shadowOf(form).getResultCode());
		ReceiverInfo saved = (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
		// The full address joins province, city, district and street with spaces.
		assertEquals("Zhejiang Ningbo Haishu 8 Harbour Road", saved.fullAddress);

		final BaseActivity addresses = open(210, new Intent());
		// The list loads the existing address and the new one, with the new address second and not
		// the default.
		await(() -> list(addresses).getAdapter() != null && list(addresses).getAdapter().getCount() == 2);
		assertEquals("8 Harbour Road", ((TextView) row(addresses, 1).findViewById(R.id.receiver_item_address)).getText().toString());
		assertEquals(View.GONE, row(addresses, 1).findViewById(R.id.receiver_item_default).getVisibility());
		row(addresses, 1).findViewById(R.id.receiver_item_edit).performClick();
		IntentForResult toDetail = started(addresses);
		BaseActivity detail = host(toDetail);
		// Confirming on the detail page makes this address the default, so after the result comes
		// back the flag moves from row 0 to row 1.
		detail.findViewById(R.id.receiver_detail_confirm).performClick();
		await(() -> detail.isFinishing());
		back(addresses, toDetail, detail);
		await(() -> row(addresses, 1).findViewById(R.id.receiver_item_default).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, row(addresses, 0).findViewById(R.id.receiver_item_default).getVisibility());
	}

	@Test
	public void areaWithoutDivisionsSaysSo() throws Exception {
		BaseActivity form = open(211, new Intent());
		form.findViewById(R.id.address_region).performClick();
		BaseActivity provinces = host(started(form));
		// Picking an area that has no cities ends in a dialog instead of a city list.
		row(provinces, 2).performClick(); // Macau, which has no cities
		assertEquals("This area has no further divisions.",
				shadowOf(TestServer.waitForDialog()).getMessage().toString());
	}

	@Test
	public void pickedAddressGoesBackWith10002() throws Exception {
		final BaseActivity addresses = open(210, new Intent());
		await(() -> list(addresses).getAdapter() != null);
		row(addresses, 0).findViewById(R.id.receiver_item_select).performClick();
		// Selecting a row answers the opener with 10002 and the picked address.
		assertEquals(10002, shadowOf(addresses).getResultCode());
		ReceiverInfo picked = (ReceiverInfo) shadowOf(addresses).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals("1 Wensan Road", picked.address);
	}

	@Test
	public void detailEditSavesChangesWith10001() throws Exception {
		// Reads the default receiver straight from the server so the detail screen can be opened
		// on the first stored address.
		DefaultReceiver mine = ApiClient.fetchDefaultReceiver(org.robolectric.RuntimeEnvironment.getApplication());
		BaseActivity detail = open(200004, new Intent().putExtra("ReceiverInfo", mine.addresses.get(0)));
		detail.findViewById(R.id.receiver_detail_edit).performClick();
		IntentForResult toForm = started(detail);
		BaseActivity form = host(toForm);
		// The edit form opens filled with the address being edited, district included.
		assertEquals("Xihu", ((TextView) form.findViewById(R.id.address_district)).getText().toString());
		type(form, R.id.address_name, "Han Mei");
		form.findViewById(R.id.address_save).performClick();
		await(() -> form.isFinishing());
		// Saving an edited address answers 10001, not the 10003 of a new one.
		assertEquals(10001, shadowOf(form).getResultCode());
		back(detail, toForm, form);
		assertEquals("Han Mei", ((TextView) detail.findViewById(R.id.receiver_detail_name)).getText().toString());
		// The changed name is both shown on the detail page and stored on the server.
		assertEquals("Han Mei", ApiClient.fetchDefaultReceiver(detail).addresses.get(0).name);
	}

	@Test
	public void missingRegionIsRefused() throws Exception {
		BaseActivity form = open(211, new Intent());
		fill(form);
		form.findViewById(R.id.address_save).performClick();
		// The toast is read right after the click with no wait, so a missing region is refused
		// before any request.
		assertEquals(form.getString(R.string.address_region_missing), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serverRefusalIsShown() throws Exception {
		BaseActivity form = open(211, new Intent());
		ArrayList<CityItem> chosen = new ArrayList<CityItem>();
		// Builds the picked province, city and district the way the pickers return them, but with
		// a district from another city.
		for (String city : new String[] { "{id:10,name:Zhejiang}", "{id:11,name:Hangzhou}", "{id:15,name:Haishu}" }) {
			chosen.add(new CityItem(new ResponseNode(new JSONObject(city))));
		}
		// a district that does not lie in the city
		shadowOf(form).callOnActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", chosen));
		fill(form);
		form.findViewById(R.id.address_save).performClick();
		TestServer.waitForDialog();
		assertEquals("Please choose a valid province, city and district.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
