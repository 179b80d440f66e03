/*
 * Fetches the map list on a new thread and posts the result back through the activity's handler,
 * where show replaces every marker on the map. A fetch error is logged and a toast is posted
 * instead. The markers list mirrors what show last put on the map, so onMapTouched can hide their
 * info windows.
 */
package unnamed;

import java.util.ArrayList;

import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.CListGMapView;

/** Marks the places of the map's list; a touch on the map closes their info windows. */
public final class GMapController {
	private final CListGMapView activity;
	private final GoogleMap map;
	private final ActionItem item;
	private final ArrayList<Marker> markers = new ArrayList<Marker>();

	public GMapController(CListGMapView activity, GoogleMap map, ActionItem item) {
		this.activity = activity;
		this.map = map;
		this.item = item;
	}

	public void refresh() {
		new Thread(new Runnable() {
			public void run() {
				try {
					final MapListData data = ApiClient.fetchMapList(activity, item);
					activity.handler.post(new Runnable() {
						public void run() {
							show(data);
						}
					});
				} catch (Exception e) {
					ApiClient.logError("GMapController", "refresh", e);
					activity.handler.post(new Runnable() {
						public void run() {
							Toast.makeText(activity, R.string.map_network_error, Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}

	private void show(MapListData data) {
		// A failed status shows the server's message and leaves the markers already on the map as
		// they were.
		if (!data.result.success) {
			ActionLauncher.showError(activity, data.result.message, data.result);
			return;
		}
		// Both are cleared together so that markers never holds a Marker that is no longer on the
		// map.
		map.clear();
		markers.clear();
		for (GridItem gridItem : data.gridItems) {
			MapItem place = gridItem.detail.mapItem;
			// A place with an empty latitude or longitude gets no marker; for example, latitude
			// "31.2" with longitude "" is skipped.
			if (!place.latitude.equals("") && !place.longitude.equals("")) {
				markers.add(map.addMarker(new MarkerOptions().title(place.name).position(new LatLng(
						Double.parseDouble(place.latitude), Double.parseDouble(place.longitude)))));
			}
		}
	}

	public void onMapTouched() {
		for (Marker marker : markers) {
			marker.hideInfoWindow();
		}
	}
}
