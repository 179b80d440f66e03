/*
 * Any touch on the view cancels the pending hide task and hides the loading view at once.
 * Returning true consumes the event, so the view's own handlers do not get it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.main;

public final class HideOnTouchListener
  implements View.OnTouchListener
{
  private main activity;

  public HideOnTouchListener(main activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    main.getHandler().removeCallbacks(main.getHideTask(this.activity));
    main.getLoadingView(this.activity).setVisibility(8);
    return true;
  }
}
