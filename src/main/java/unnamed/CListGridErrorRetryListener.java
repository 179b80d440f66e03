/*
 * Retry button of the grid's load-error dialog. It shows the grid's progress dialog again and
 * reruns the same load task on a new thread, keeping the page, category and clear flag of the
 * failed attempt.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.CListGridView;

final class CListGridErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private CListGridErrorDialog parent;

  CListGridErrorRetryListener(CListGridErrorDialog parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridView.getProgressDialog(this.parent.loader.gridView).show();
    new Thread(CListGridView.getLoadTask(this.parent.loader.gridView)).start();
  }
}
