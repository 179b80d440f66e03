/*
 * Tests the map screens against TestServer. The first is CListMapView, which BaseActivity hosts
 * for action type 7001; the second is the CListGMapView activity for type 7002. Which places are
 * shown is chosen by the list name: "1", "2", "3" or "9". Where the device is comes from static
 * fields on the LocationClient classes, which the tests set or clear before locating. The tests
 * follow a tap from the popup through to the map card and its dial intent. They also cover locate
 * both with and without a known location, server messages, and the map SDK's permission callback.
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.OverlayItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.MapCardActivity;
import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.CListGMapView;
import cn.zhui.client3783507.view.CListMapView;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {
	@Before
	public void startServer() throws Exception {
		TestServer.start();
		ApiConfig.loginString = "demo-login";
		// Cleared before every test so that a location set by one test cannot move the map in the
		// next one.
		LocationClient.fix = null;
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	/**
	 * Wraps the action type and ListID in an ActionItem extra, just as the screens expect when
	 * they are opened from the app.
	 */
	private Intent intent(Class<? extends Activity> type, int actionType, String list) {
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.actionParam = "&ListID=" + list;
		return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("ActionItem", item);
	}

	private CListMapView openMap() throws Exception {
		return openMap("1");
	}

	private CListMapView openMap(String list) throws Exception {
		// The map view is not returned by the activity, so it is fetched through CListMapView's
		// static accessor. The item overlay appears only after the places have loaded, so waiting
		// on it means the map has its markers.
		Robolectric.buildActivity(BaseActivity.class, intent(BaseActivity.class, 7001, list)).setup();
		final CListMapView view = CListMapView.getInstance();
		assertTrue(TestServer.waitFor(() -> CListMapView.getItemOverlay(view) != null));
		return view;
	}

	/** Taps the first place twice: the popup shows its name, then its default action runs. */
	private Intent tapFirstPlace() throws Exception {
		CListMapView view = openMap();
		OverlayItem first = (OverlayItem) CListMapView.getOverlayItems(view).get(0);
		CListMapView.getItemOverlay(view).onTap(first.getPoint(), CListMapView.getMapView());
		assertEquals("Main Street shop", ((TextView) CListMapView.getPopupView().findViewById(R.id.map_popup_title)).getText().toString());
		CListMapView.getItemOverlay(view).onTap(first.getPoint(), CListMapView.getMapView());
		return shadowOf(CListMapView.getActivity(view)).getNextStartedActivity();
	}

	@Test
	public void tappingAPlaceOpensItsMapCard() throws Exception {
		Intent card = tapFirstPlace();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		// The card receives the place's coordinates as strings, so the latitude is compared as
		// "39.915".
		assertEquals("39.915", ((MapItem) card.getSerializableExtra("mapitem")).latitude);
	}

	@Test
	public void aMarkerAfterAPlaceWithoutCoordinatesOpensItsOwnPlace() throws Exception {
		// The test expects the overlay's first item to be the first place that has coordinates.
		// Its card must open that place, Harbour shop, and not a neighbouring entry.
		CListMapView view = openMap("2");
		OverlayItem first = (OverlayItem) CListMapView.getOverlayItems(view).get(0);
		// The centre is kept in microdegrees: 31230000 is 31.23 degrees.
		assertEquals(31230000, CListMapView.getMapController(view).center.getLatitudeE6());
		CListMapView.getItemOverlay(view).onTap(first.getPoint(), CListMapView.getMapView());
		assertEquals("Harbour shop", ((TextView) CListMapView.getPopupView().findViewById(R.id.map_popup_title)).getText().toString());
		CListMapView.getItemOverlay(view).onTap(first.getPoint(), CListMapView.getMapView());
		Intent card = shadowOf(CListMapView.getActivity(view)).getNextStartedActivity();
		assertEquals("Harbour shop", ((MapItem) card.getSerializableExtra("mapitem")).name);
	}

	@Test
	public void aListWithoutCoordinatesShowsAnEmptyMap() throws Exception {
		CListMapView view = openMap("3");
		// A list whose places all lack coordinates produces no markers, but the overlay is still
		// added to the map.
		assertTrue(CListMapView.getOverlayItems(view).isEmpty());
		assertTrue(CListMapView.getMapView().getOverlays().contains(CListMapView.getItemOverlay(view)));
	}

	@Test
	public void mapCardPhoneOpensTheDialer() throws Exception {
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, tapFirstPlace()).setup().get();
		// Idling runs the card's posted work before its address field is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1 Main Street", ((TextView) card.findViewById(R.id.mapcardaddress)).getText().toString());
		// The footer click starts the dialer with the place's number as a tel: URI.
		card.findViewById(R.id.mapcardfoot).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-12345678", dial.getDataString());
	}

	@Test
	public void locateCentresOnTheFix() throws Exception {
		// Gives the location client a position of 31.2, 121.5 before the map opens, so that locate
		// has somewhere to go.
		LocationClient.fix = new BDLocation(31.2, 121.5, 30F, 0F);
		CListMapView view = openMap();
		CListMapView.getLocateButton(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(31.2, CListMapView.getLocationData(view).latitude, 1e-9);
		// The longitude 121.5 appears in microdegrees as 121500000.
		assertEquals(121500000, CListMapView.getMapController(view).center.getLongitudeE6());
		// A second press of the button switches locating off and stops the client.
		CListMapView.getLocateButton(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CListMapView.getLocationClient(view).isStarted());
	}

	@Test
	public void locateWithoutAFixKeepsTheMap() throws Exception {
		CListMapView view = openMap();
		CListMapView.getLocateButton(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// With no known location the map stays in locating mode. The location data keeps latitude
		// 0.0, and the centre stays on the first place, 39.915 degrees, stored as 39915000.
		assertTrue(CListMapView.isLocating(view));
		assertEquals(0.0, CListMapView.getLocationData(view).latitude, 0);
		assertEquals(39915000, CListMapView.getMapController(view).center.getLatitudeE6());
	}

	@Test
	public void unknownMapShowsTheServerMessage() throws Exception {
		// List "9" is unknown to the server, whose message is shown in a dialog instead of a map.
		Robolectric.buildActivity(BaseActivity.class, intent(BaseActivity.class, 7001, "9")).setup();
		assertTrue(TestServer.waitForDialog() != null);
		assertEquals("This map has no places.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private CListGMapView openGoogleMap() throws Exception {
		final CListGMapView map = Robolectric.buildActivity(CListGMapView.class, intent(CListGMapView.class, 7002, "1")).setup().get();
		// List "1" gives the Google map two markers. Waiting on that count means the load has
		// finished.
		assertTrue(TestServer.waitFor(() -> CListGMapView.getMap(map).markers.size() == 2));
		return map;
	}

	@Test
	public void googleMapMarksPlacesWithInfoWindows() throws Exception {
		CListGMapView map = openGoogleMap();
		Marker marker = CListGMapView.getMap(map).markers.get(1);
		// Showing the info window inflates the marker's view, which names the place at index 1.
		marker.showInfoWindow();
		assertEquals("Riverside shop", ((TextView) marker.infoWindow.findViewById(R.id.name)).getText().toString());
		// A touch-down anywhere on the map closes the open info window.
		map.findViewById(R.id.gmap).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertNull(marker.infoWindow);
		// The finish button closes the map activity.
		map.findViewById(R.id.gmap_finish).performClick();
		assertTrue(map.isFinishing());
	}

	/** Without a last location the map stays put; once there is one, locate centres on it. */
	@Test
	public void googleMapLocateCentresOnTheLastLocation() throws Exception {
		// The Google location client starts with no last location. GPS is then switched on, so
		// that the settings screen is not opened instead.
		com.google.android.gms.location.LocationClient.last = null;
		CListGMapView map = openGoogleMap();
		shadowOf((LocationManager) map.getSystemService(Activity.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		map.findViewById(R.id.gmap_locate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Without a last location, locate leaves the camera unmoved.
		assertNull(CListGMapView.getMap(map).camera);
		map.findViewById(R.id.gmap_locate).performClick();
		Location last = new Location("gps");
		last.setLatitude(22.5);
		last.setLongitude(114.1);
		// Once a last location exists, the next press moves the camera target to its latitude,
		// 22.5.
		com.google.android.gms.location.LocationClient.last = last;
		map.findViewById(R.id.gmap_locate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GoogleMap gmap = CListGMapView.getMap(map);
		assertEquals(22.5, gmap.camera.target.latitude, 1e-9);
	}

	@Test
	public void mapSdkPermissionCheckWarnsOnlyOnAnError() {
		// A state of 0 shows no toast and records that permission was granted. A state of 300
		// shows the map network error toast and clears that flag.
		GeneralNetworkListener listener = new GeneralNetworkListener();
		listener.onGetPermissionState(0);
		assertNull(ShadowToast.getLatestToast());
		assertTrue(MyApplication.instance.permissionGranted);
		listener.onGetPermissionState(300);
		assertEquals(MyApplication.instance.getString(R.string.map_network_error), ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.instance.permissionGranted);
	}

	@Test
	public void googleMapLocateWithLocationOffOpensSettings() throws Exception {
		CListGMapView map = openGoogleMap();
		LocationManager manager = (LocationManager) map.getSystemService(Activity.LOCATION_SERVICE);
		// With both GPS and network providers off, locate opens the system's location settings and
		// leaves the camera alone.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		map.findViewById(R.id.gmap_locate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(map).getNextStartedActivity().getAction());
		assertNull(CListGMapView.getMap(map).camera);
	}
}
