package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.CListGridView;

/**
 * Closes the hosting activity when the user gives up after a load error.
 */
final class ErrorFinishListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialog2 parent;

  ErrorFinishListener(LoadErrorDialog2 paramLoadErrorDialog2)
  {
    this.parent = paramLoadErrorDialog2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    CListGridView.getActivity(this.parent.loader.gridView).finish();
  }
}
