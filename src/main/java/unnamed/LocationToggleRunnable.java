/*
 * Flips the map view's locating flag and applies the new state. Turning it on starts the location
 * client if it is not running, initialises location settings, requests a fix and enables the
 * compass. Turning it off stops the client if it is running and disables the compass. In both
 * cases the locate button's background is switched to match the state.
 */
package unnamed;

import cn.zhui.client3783507.view.CListMapView;

final class LocationToggleRunnable
  implements Runnable
{
  private LocationToggleListener listener;

  LocationToggleRunnable(LocationToggleListener paramLocationToggleListener)
  {
    this.listener = paramLocationToggleListener;
  }

  @Override
  public final void run()
  {
    // The flag is flipped first, so the check below reads the new state.
    CListMapView.setLocating(this.listener.mapView, !CListMapView.isLocating(this.listener.mapView));
    if (CListMapView.isLocating(this.listener.mapView))
    {
      if (!CListMapView.getLocationClient(this.listener.mapView).isStarted())
        CListMapView.getLocationClient(this.listener.mapView).start();
      CListMapView.initLocation(this.listener.mapView);
      CListMapView.getLocationClient(this.listener.mapView).requestLocation();
      CListMapView.getLocationOverlay(this.listener.mapView).enableCompass();
      CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(2130837789);
      return;
    }
    if (CListMapView.getLocationClient(this.listener.mapView).isStarted())
      CListMapView.getLocationClient(this.listener.mapView).stop();
    CListMapView.getLocationOverlay(this.listener.mapView).disableCompass();
    CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(2130837788);
  }
}
