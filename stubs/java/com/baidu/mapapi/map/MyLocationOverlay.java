// Stand-in for the Baidu map SDK's "my location" overlay (the SDK is not served by any registry):
// it draws nothing.
package com.baidu.mapapi.map;

public class MyLocationOverlay {
	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
	}

	public void enableCompass() {
	}

	public void disableCompass() {
	}
}
