/*
 * Click handler that asks the map view's controller to refresh each time the view it is attached
 * to is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListGMapView;

public final class GMapRetryClickListener implements
  View.OnClickListener
{
    
  public GMapRetryClickListener(CListGMapView mapView)
  {
      this.mapView = mapView;
  }
  private CListGMapView mapView;

  public final void onClick(View clickedView)
  {
      mapView.controller.refresh();
  }
  
}
