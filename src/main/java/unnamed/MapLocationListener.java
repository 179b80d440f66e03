/*
 * Location callback for the map. Each fix is copied into the map view's shared location data and
 * pushed to the location overlay. The map is then refreshed and animated to the new position, with
 * a message from the map view's handler passed to the animation. A null fix is ignored.
 */
package unnamed;

import cn.zhui.client3783507.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
  implements BDLocationListener
{
  private CListMapView mapView;

  public MapLocationListener(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onReceiveLocation(BDLocation location)
  {
    if (location == null)
      return;
    CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
    CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
    CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
    CListMapView.getLocationData(this.mapView).direction = location.getDerect();
    CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
    CListMapView.getMapView().refresh();
    // Coordinates are converted to GeoPoint's integer form by multiplying by one million and
    // truncating.
    GeoPoint point = new GeoPoint((int)(1000000.0D * CListMapView.getLocationData(this.mapView).latitude), (int)(1000000.0D * CListMapView.getLocationData(this.mapView).longitude));
    CListMapView.getMapController(this.mapView).animateTo(point, CListMapView.getHandler(this.mapView).obtainMessage(1));
  }

  @Override
  public final void onReceivePoi(BDLocation location)
  {
  }
}
