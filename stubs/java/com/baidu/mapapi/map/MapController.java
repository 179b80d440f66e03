// Stand-in for the Baidu map SDK's controller (the SDK is not served by any registry): it keeps
// the centre and zoom; an animation ends at once.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	public GeoPoint center;
	public int zoom;

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void enableClick(boolean on) {
	}

	public void animateTo(GeoPoint point, Message done) {
		center = point;
		if (done != null) {
			done.sendToTarget();
		}
	}
}
