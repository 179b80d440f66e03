// Stand-in for the Baidu map SDK's map view (the SDK is not served by any registry): a plain
// frame holding overlays, controller and child views; it draws no map.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapView extends FrameLayout {
	private final List<Object> overlays = new ArrayList<Object>();
	private final MapController controller = new MapController();

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Object> getOverlays() {
		return overlays;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		invalidate();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle state) {
	}

	public void onRestoreInstanceState(Bundle state) {
	}

	public void destroy() {
		overlays.clear();
	}

	/** A child view placed at a point of the map. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
		}
	}
}
