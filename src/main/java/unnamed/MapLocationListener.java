package unnamed;

import cn.zhui.client3783507.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stores each location fix, draws it on the overlay and animates the map to it.
 */
public final class MapLocationListener
  implements BDLocationListener
{
  private CListMapView mapView;

  public MapLocationListener(CListMapView paramCListMapView)
  {
    this.mapView = paramCListMapView;
  }

  @Override
  public final void onReceiveLocation(BDLocation paramBDLocation)
  {
    // A null fix is ignored and the previous location stays displayed.
    if (paramBDLocation == null)
      return;
    CListMapView.getLocationData(this.mapView).latitude = paramBDLocation.getLatitude();
    CListMapView.getLocationData(this.mapView).longitude = paramBDLocation.getLongitude();
    CListMapView.getLocationData(this.mapView).accuracy = paramBDLocation.getRadius();
    CListMapView.getLocationData(this.mapView).direction = paramBDLocation.getDerect();
    CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
    CListMapView.getMapView().refresh();
    // Converted to microdegrees, e.g. latitude 31.2 becomes 31200000.
    GeoPoint localGeoPoint = new GeoPoint((int)(1000000.0D * CListMapView.getLocationData(this.mapView).latitude), (int)(1000000.0D * CListMapView.getLocationData(this.mapView).longitude));
    // The handler receives message 1 when the animation ends.
    CListMapView.getMapController(this.mapView).animateTo(localGeoPoint, CListMapView.getHandler(this.mapView).obtainMessage(1));
  }

  @Override
  public final void onReceivePoi(BDLocation paramBDLocation)
  {
  }
}
