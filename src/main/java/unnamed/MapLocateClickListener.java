/*
 * On a click, posts the locate toggle to the map view's handler instead of running it inside
 * onClick.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the posted runnable can reach the map view.
	 */
	final CListGMapView mapView;
	
	public MapLocateClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	};
	
    @Override
	public final void onClick(View v) {
		mapView.handler.post(new MapLocateRunnable(this));
	}

}
