// Stand-in for Google Maps' map (not served by any registry): it keeps its markers, the camera
// asked for and the info window adapter; it draws nothing.
package com.google.android.gms.maps;

import java.util.ArrayList;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
	public final ArrayList<Marker> markers = new ArrayList<Marker>();
	public CameraUpdate camera;
	public InfoWindowAdapter adapter;
	private final UiSettings uiSettings = new UiSettings();

	/**
	 * Ignored here; Google Maps turns on its my-location layer.
	 */
	public void setMyLocationEnabled(boolean on) {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.adapter = adapter;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options.title);
		markers.add(marker);
		return marker;
	}

	public void clear() {
		markers.clear();
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}
}
