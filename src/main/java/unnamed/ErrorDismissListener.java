/*
 * Negative-button handler for the load-error dialog built by GridErrorDialogTask; it finishes the
 * activity that owns the grid view instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.CListGridImgTxtView;

final class ErrorDismissListener
implements DialogInterface.OnClickListener
{
  private GridErrorDialogTask parent;

  ErrorDismissListener(GridErrorDialogTask parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridImgTxtView.getActivity(this.parent.loader.view).finish();
  }
}
