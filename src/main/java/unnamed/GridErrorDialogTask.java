/*
 * Runnable posted to the grid view's handler when loading throws; it shows an alert with the
 * exception message, a retry button and a quit button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3783507.view.CListGridImgTxtView;

final class GridErrorDialogTask
implements Runnable
{
  /**
   * Read by both button listeners to reach the grid view through loader.view.
   */
  final GridLoadTask loader;
  private Exception error;

  GridErrorDialogTask(GridLoadTask loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  public final void run()
  {
    // Any exception while building or showing the dialog is swallowed, and then no dialog appears.
    try
    {
      new AlertDialog.Builder(CListGridImgTxtView.getActivity(this.loader.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorRetryListener(this)).setNegativeButton(2131165225, new ErrorDismissListener(this)).show();
      return;
    }
    catch (Exception exception)
    {
    }
  }
}
