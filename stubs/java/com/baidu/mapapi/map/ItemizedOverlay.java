// Stand-in for the Baidu map SDK's marker overlay (the SDK is not served by any registry): it keeps
// its items; a tap on an item's point answers with that item's index.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class ItemizedOverlay {
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			GeoPoint p = items.get(i).getPoint();
			if (p.getLatitudeE6() == point.getLatitudeE6() && p.getLongitudeE6() == point.getLongitudeE6()) {
				return onTap(i);
			}
		}
		return false;
	}
}
