package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.CListGridView;

/**
 * Retries the failed load with the same request and page.
 */
final class ErrorRetryListener2
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialog2 parent;

  ErrorRetryListener2(LoadErrorDialog2 paramLoadErrorDialog2)
  {
    this.parent = paramLoadErrorDialog2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Shown again because the error path dismissed it before this dialog appeared.
    CListGridView.getProgressDialog(this.parent.loader.gridView).show();
    new Thread(CListGridView.getLoadTask(this.parent.loader.gridView)).start();
  }
}
