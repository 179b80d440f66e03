// Stand-in for Google Maps' marker (not served by any registry): showing its info window asks the
// map's adapter for the view, as the map would.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public class Marker {
	private final GoogleMap map;
	private final String title;
	public View infoWindow;

	public Marker(GoogleMap map, String title) {
		this.map = map;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void showInfoWindow() {
		// This throws without an adapter; Google Maps shows a default window.
		infoWindow = map.adapter.getInfoWindow(this);
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}
}
