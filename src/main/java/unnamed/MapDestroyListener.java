/*
 * Destroy callback for the map screen. It stops the location client when one exists, then destroys
 * the shared map view whether or not a client existed.
 */
package unnamed;

import cn.zhui.client3783507.view.CListMapView;

public final class MapDestroyListener
  implements MapDestroyCallback
{
  private CListMapView mapView;

  public MapDestroyListener(CListMapView paramCListMapView)
  {
    this.mapView = paramCListMapView;
  }

  @Override
  public final void onDestroy()
  {
    if (CListMapView.getLocationClient(this.mapView) != null)
      CListMapView.getLocationClient(this.mapView).stop();
    CListMapView.getMapView().destroy();
  }
}
