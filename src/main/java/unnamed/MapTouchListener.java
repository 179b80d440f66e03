/*
 * Reports each touch on the map view to its controller's onMapTouched and returns false so the map
 * still handles the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.view.CListGMapView;

public final class MapTouchListener
  implements View.OnTouchListener
{
  private CListGMapView view;

  public MapTouchListener(CListGMapView view)
  {
    this.view = view;
  }

  public final boolean onTouch(View touchedView, MotionEvent event)
  {
    this.view.controller.onMapTouched();
    return false;
  }
}
