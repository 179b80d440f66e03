// Stand-in for the Baidu location SDK's client (the SDK is not served by any registry): there is
// no device to ask, so a request delivers the fix set in `fix` (null: none) to the listeners.
package com.baidu.location;

import java.util.ArrayList;

import android.content.Context;

public class LocationClient {
	public static BDLocation fix;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(fix);
		}
		return 0;
	}
}
