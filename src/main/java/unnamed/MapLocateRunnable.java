/*
 * Toggles the map's my-location mode. Turning it off disables the location layer and compass,
 * swaps the button image and clears the locating flag. Turning it on does the reverse, then opens
 * the system location settings if location is off. Otherwise, given a connected client with a last
 * fix, it animates the camera there.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client3783507.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {
	private MapLocateClickListener listener;

	MapLocateRunnable(MapLocateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The locating flag decides the direction, and each branch flips it, so repeated clicks
		// alternate between the two states.
		if (CListGMapView.isLocating(listener.mapView)) {
			CListGMapView.getMap(listener.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(2130837788);
			CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(false);
			CListGMapView.setLocating(listener.mapView, false);
		} else {
			CListGMapView.getMap(listener.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(2130837789);
			CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(true);
			CListGMapView.setLocating(listener.mapView, true);
			// The map view itself serves as the Context for the location check and for starting
			// the settings screen.
			if (!CListGMapView.isLocationEnabled((Context) listener.mapView)) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				listener.mapView.startActivity(intent);
			} else if (CListGMapView.getLocationClient(listener.mapView) != null && CListGMapView.getLocationClient(listener.mapView).isConnected()
					&& CListGMapView.getLocationClient(listener.mapView).getLastLocation() != null) {
				// Centres on the last known latitude and longitude at zoom level 14.
				CListGMapView.getMap(listener.mapView).animateCamera(
						CameraUpdateFactory.newLatLngZoom(
								new LatLng(CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(listener.mapView)
										.getLastLocation().getLongitude()), 14));
			}
		}
	}
}
