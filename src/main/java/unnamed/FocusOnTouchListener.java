/*
 * On ACTION_DOWN (0) or ACTION_UP (1), gives the touched view focus if it lacks it. It returns
 * false every time, so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.main;

public final class FocusOnTouchListener
  implements View.OnTouchListener
{
  public FocusOnTouchListener(main activity)
  {
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    default:
      return false;
    case 0:
    case 1:
    }
    while (view.hasFocus())
      return false;
    view.requestFocus();
    return false;
  }
}
