/*
 * Fetches a list of places on a background thread and shows them on a map, with a button in the
 * corner that toggles locating. The constructor builds the map and the location client, and hands
 * each of the host activity's lifecycle hooks to a listener object before starting the fetch. A
 * successful reply with items is stored and MapSetupRunnable runs on the UI thread. The map view,
 * the popup and the latest instance are static, so building a second view replaces what the first
 * one set.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CListMapLifecycle;
import unnamed.CListMapStateRestorer;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyListener;
import unnamed.MapItemOverlay;
import unnamed.MapListData;
import unnamed.MapLocationListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupRunnable;

/**
 * The places of a list on the (Baidu) map, with a button that toggles locating. The map follows
 * the host activity's resume, pause, save, restore and destroy.
 */
public class CListMapView extends FrameLayout {
	/**
	 * The view built most recently; getInstance returns it.
	 */
	private static CListMapView instance;
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	/**
	 * Created without a looper, so it uses the looper of the thread that builds the view. The load
	 * thread posts its results here.
	 */
	private Handler handler = new Handler();
	private MapListData listData;
	private MapController mapController;
	private LocationClient locationClient;
	/**
	 * A single object kept for the life of the view.
	 */
	private LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private ArrayList overlayItems = new ArrayList();
	private MapItemOverlay itemOverlay;
	/**
	 * -1 means no item is selected.
	 */
	private int selectedIndex = -1;
	private boolean locating;
	private Button locateButton;

	public CListMapView(BaseActivity activity) {
		super(activity);
		instance = this;
		this.activity = activity;
		mapView = new MapView(activity);
		mapController = mapView.getController();
		addView(mapView);
		locateButton = new Button(activity);
		// The button starts with the "off" image, matching locating being false.
		locateButton.setBackgroundResource(R.drawable.map_locate_off);
		locateButton.setOnClickListener(new LocationToggleListener(this));
		// Wrap-content size (-2), pinned to the bottom-left corner over the map.
		addView(locateButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.LEFT));
		locationOverlay = new MyLocationOverlay(mapView);
		locationClient = new LocationClient(activity);
		// Location fixes are delivered to MapLocationListener, which gets this view.
		locationClient.registerLocationListener(new MapLocationListener(this));
		// Each activity hook is overwritten, so any hooks set earlier on the activity are lost.
		activity.resumeCallback = new MapResumeListener(this);
		activity.pauseCallback = new CListMapLifecycle(this);
		activity.saveCallback = new MapSaveStateListener(this);
		activity.restoreCallback = new CListMapStateRestorer(this);
		activity.destroyCallback = new MapDestroyListener(this);
		new Thread(new Runnable() {
			public void run() {
				// The network fetch runs off the UI thread; the results come back through the
				// handler.
				load();
			}
		}).start();
	}

	private void load() {
		try {
			final MapListData data = ApiClient.fetchMapList(activity, activity.actionItem);
			handler.post(new Runnable() {
				public void run() {
					// A successful reply with no items does nothing: no data is stored and no
					// message is shown.
					if (!data.result.success) {
						ActionLauncher.showError(activity, data.result.message, data.result);
					} else if (data.gridItems.size() > 0) {
						listData = data;
						new MapSetupRunnable(CListMapView.this).run();
					}
				}
			});
		} catch (Exception e) {
			// The error is logged on the load thread before the toast is posted to the UI.
			ApiClient.logError("CListMapView", "load", e);
			handler.post(new Runnable() {
				public void run() {
					Toast.makeText(activity, R.string.map_network_error, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	public void onPause() {
		// The pause is passed straight on to the map view.
		mapView.onPause();
	}

	public void onRestoreInstanceState(Bundle state) {
		mapView.onRestoreInstanceState(state);
	}

	/** Shows the location overlay on the map once locating starts. */
	public static void initLocation(CListMapView v) {
		// This check keeps the overlay from being added twice when locating is turned on again.
		if (!mapView.getOverlays().contains(v.locationOverlay)) {
			mapView.getOverlays().add(v.locationOverlay);
		}
	}

	public static CListMapView getInstance() {
		return instance;
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static MapListData getListData(CListMapView v) {
		return v.listData;
	}

	public static MapController getMapController(CListMapView v) {
		return v.mapController;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static ArrayList getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static MapItemOverlay getItemOverlay(CListMapView v) {
		return v.itemOverlay;
	}

	public static void setItemOverlay(CListMapView v, MapItemOverlay overlay) {
		v.itemOverlay = overlay;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	public static Button getLocateButton(CListMapView v) {
		return v.locateButton;
	}
}
