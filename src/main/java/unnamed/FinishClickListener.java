/*
 * Click handler that closes the map screen by calling finish on the CListGMapView it was given.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListGMapView;

public final class FinishClickListener
  implements View.OnClickListener
{
  private CListGMapView activity;

  public FinishClickListener(CListGMapView mapView)
  {
    this.activity = mapView;
  }

  public final void onClick(View clickedView)
  {
    this.activity.finish();
  }
}
