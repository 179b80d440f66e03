/*
 * Sets the zoom level, click handling and built-in zoom controls, then builds a MapItemOverlay
 * from the list data's grid items using a marker drawable. It adds the overlay to the map and
 * fills it with the shared overlay items. The popup layout is inflated, attached to the map with
 * no anchor point, and later positioned by the overlay when a marker is tapped.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import cn.zhui.client3783507.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

/**
 * Centres the map on the first place with coordinates and installs the marker overlay and the
 * hidden popup.
 */
public final class MapSetupRunnable
  implements Runnable
{
  private CListMapView mapView;

  public MapSetupRunnable(CListMapView paramCListMapView)
  {
    this.mapView = paramCListMapView;
  }

  @Override
  public final void run()
  {
    CListMapView.getMapController(this.mapView).setZoom(14);
    CListMapView.getMapController(this.mapView).enableClick(true);
    CListMapView.getMapView().setBuiltInZoomControls(true);
    Drawable localDrawable = this.mapView.getResources().getDrawable(2130837792);
    // A drawable without bounds draws at zero size, so its bounds are set to its intrinsic size.
    localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());
    // The overlay's constructor fills the shared overlay item list, so the centering check below
    // must come after it.
    CListMapView.setItemOverlay(this.mapView, new MapItemOverlay(this.mapView, localDrawable, CListMapView.getListData(this.mapView).gridItems, CListMapView.getMapView()));
    // center the map on the first place with coordinates, if any has them
    if (!CListMapView.getOverlayItems(this.mapView).isEmpty())
      CListMapView.getMapController(this.mapView).setCenter(((OverlayItem)CListMapView.getOverlayItems(this.mapView).get(0)).getPoint());
    CListMapView.getMapView().getOverlays().add(CListMapView.getItemOverlay(this.mapView));
    // Items are handed to the overlay after it has been added to the map, and the refresh that
    // follows redraws the map with them.
    CListMapView.getItemOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
    CListMapView.getMapView().refresh();
    CListMapView.setPopupView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(2130903110, null));
    CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, null, 0));
    CListMapView.getPopupView().setVisibility(8);
  }
}
