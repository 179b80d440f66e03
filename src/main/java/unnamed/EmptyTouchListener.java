/*
 * Touch listener for the grid view that ignores its argument and leaves every touch unconsumed for
 * normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.view.CListGridView;

public final class EmptyTouchListener
  implements View.OnTouchListener
{
  public EmptyTouchListener(CListGridView gridView)
  {
  }

  public final boolean onTouch(View touchedView, MotionEvent event)
  {
    return false;
  }
}
