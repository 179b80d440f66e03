// Stand-in for Google Maps' point (not served by any registry).
package com.google.android.gms.maps.model;

public class LatLng {
	public final double latitude;
	public final double longitude;

	/**
	 * Kept as given; Google Maps clamps latitude and wraps longitude.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
