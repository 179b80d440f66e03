package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.main;

public final class HideOnTouchListener
  implements View.OnTouchListener
{
  private main activity;

  public HideOnTouchListener(main parammain)
  {
    this.activity = parammain;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    main.getHandler().removeCallbacks(main.getHideTask(this.activity));
    main.getLoadingView(this.activity).setVisibility(8);
    return true;
  }
}
