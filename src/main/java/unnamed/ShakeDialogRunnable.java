/*
 * Shows a dialog in the shake view's activity with a single negative button handled by
 * ShakeDialogCancelListener. Any exception while building or showing it is printed and swallowed,
 * so a failed dialog leaves the screen as it was.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3783507.view.CShakeView;

public final class ShakeDialogRunnable
  implements Runnable
{
  CShakeView shakeView;

  public ShakeDialogRunnable(CShakeView paramCShakeView)
  {
    this.shakeView = paramCShakeView;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165407).setNegativeButton(2131165225, new ShakeDialogCancelListener(this)).show();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
