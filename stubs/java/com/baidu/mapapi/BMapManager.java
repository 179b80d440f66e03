// Stand-in for the Baidu map SDK's manager (the SDK is not served by any registry): it only holds
// the listener the app registers; no map service runs behind it.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
