// Stand-in for Google Maps' UI settings (not served by any registry).
package com.google.android.gms.maps;

public class UiSettings {
	public void setCompassEnabled(boolean on) {
	}
}
