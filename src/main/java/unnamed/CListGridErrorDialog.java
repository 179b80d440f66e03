/*
 * Runnable that shows the grid loader's error message in a dialog. Its positive button goes to
 * CListGridErrorRetryListener and its negative button to ErrorFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3783507.view.CListGridView;

final class CListGridErrorDialog
  implements Runnable
{
  final GridDataLoader loader;
  private Exception error;

  CListGridErrorDialog(GridDataLoader loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    // Any exception thrown while building or showing the dialog is swallowed, and no dialog
    // appears.
    try
    {
      new AlertDialog.Builder(CListGridView.getActivity(this.loader.gridView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new CListGridErrorRetryListener(this)).setNegativeButton(2131165225, new ErrorFinishListener(this)).show();
      return;
    }
    catch (Exception e)
    {
    }
  }
}
