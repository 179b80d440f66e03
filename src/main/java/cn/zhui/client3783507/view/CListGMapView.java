/*
 * An activity that puts a list's places on a Google map through a GMapController built from the
 * ActionItem in the launching intent. onCreate wires the info windows, map touches and the locate,
 * retry and finish buttons. It then connects a LocationClient, which onDestroy disconnects, and
 * has the controller refresh. Listeners reach the map, the client, the locate button and the
 * locating flag through the static accessors.
 */
package cn.zhui.client3783507.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.zhui.client3783507.R;
import unnamed.ActionItem;
import unnamed.FinishClickListener;
import unnamed.GMapController;
import unnamed.MapLocateClickListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.GMapRetryClickListener;

/** The places of a list as markers on the Google map, with locate, retry and close buttons. */
public class CListGMapView extends Activity {
	/**
	 * Created while the activity is constructed on the main thread, so it posts to the main
	 * looper.
	 */
	public Handler handler = new Handler();
	public GMapController controller;
	private GoogleMap map;
	private LocationClient locationClient;
	private Button locateButton;
	private boolean locating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clist_gmap);
		MapView mapView = (MapView) findViewById(R.id.gmap);
		map = mapView.getMap();
		map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
		mapView.setOnTouchListener(new MapTouchListener(this));
		locateButton = (Button) findViewById(R.id.gmap_locate);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		findViewById(R.id.gmap_retry).setOnClickListener(new GMapRetryClickListener(this));
		findViewById(R.id.gmap_finish).setOnClickListener(new FinishClickListener(this));
		locationClient = new LocationClient(this);
		// connect only starts connecting; the client becomes connected later, asynchronously.
		locationClient.connect();
		// The intent must carry a serializable ActionItem under the key ActionItem; the controller
		// gets it with the map, and refresh is called once at creation.
		controller = new GMapController(this, map, (ActionItem) getIntent().getSerializableExtra("ActionItem"));
		controller.refresh();
	}

	@Override
	protected void onDestroy() {
		locationClient.disconnect();
		super.onDestroy();
	}

	/** Whether the device has a location provider switched on. */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
		// True when either GPS or the network provider is on; false only if both are off.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static GoogleMap getMap(CListGMapView a) {
		return a.map;
	}

	public static LocationClient getLocationClient(CListGMapView a) {
		return a.locationClient;
	}

	public static Button getLocateButton(CListGMapView a) {
		return a.locateButton;
	}

	public static boolean isLocating(CListGMapView a) {
		return a.locating;
	}

	public static void setLocating(CListGMapView a, boolean locating) {
		a.locating = locating;
	}
}
