package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListGMapView;

/**
 * Asks the map controller to refresh when clicked.
 */
public final class RetryClickListener3 implements
  View.OnClickListener
{
    
  public RetryClickListener3(CListGMapView mapView)
  {
      this.activity = mapView;
  }
  private CListGMapView activity;

  public final void onClick(View clickedView)
  {
      activity.controller.refresh();
  }
  
}
