// Stand-in for Google Maps' marker options (not served by any registry).
package com.google.android.gms.maps.model;

public class MarkerOptions {
	public String title;

	/**
	 * The position is dropped here, unlike Google Maps.
	 */
	public MarkerOptions position(LatLng position) {
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}
}
