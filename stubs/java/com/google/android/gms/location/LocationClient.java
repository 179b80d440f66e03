// Stand-in for Google Play services' location client (not served by any registry): there is no
// device to ask, so the last location is the one set in `last` (null: none).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

public class LocationClient {
	public static Location last;
	private boolean connected;

	public LocationClient(Context context) {
	}

	/**
	 * Connected at once; Play services connects asynchronously.
	 */
	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public Location getLastLocation() {
		return last;
	}
}
