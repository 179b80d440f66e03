/*
 * Positive-button handler for the load-error dialog built by GridErrorDialogTask; it retries by
 * showing the progress dialog again and starting the grid's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.CListGridImgTxtView;

final class ErrorRetryListener
implements DialogInterface.OnClickListener
{
  private GridErrorDialogTask parent;

  ErrorRetryListener(GridErrorDialogTask parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridImgTxtView.getProgressDialog(this.parent.loader.view).show();
    // Each retry starts a new Thread, and the load task reports back through the view's handler.
    new Thread(CListGridImgTxtView.getLoadTask(this.parent.loader.view)).start();
  }
}
