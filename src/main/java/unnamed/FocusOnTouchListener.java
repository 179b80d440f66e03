package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.main;

public final class FocusOnTouchListener
  implements View.OnTouchListener
{
  public FocusOnTouchListener(main parammain)
  {
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    case 0:
    case 1:
    }
    while (paramView.hasFocus())
      return false;
    paramView.requestFocus();
    return false;
  }
}
