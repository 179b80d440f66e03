/*
 * Click handler of the map's locate button. It only posts a LocationToggleRunnable to the map
 * view's handler, and that runnable performs the toggle.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListMapView;

public final class LocationToggleListener
  implements View.OnClickListener
{
  final CListMapView mapView;

  public LocationToggleListener(CListMapView paramCListMapView)
  {
    this.mapView = paramCListMapView;
  }

  @Override
  public final void onClick(View paramView)
  {
    CListMapView.getHandler(this.mapView).post(new LocationToggleRunnable(this));
  }
}
