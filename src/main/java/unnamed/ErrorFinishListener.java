/*
 * Button of the grid's load-error dialog that gives up and finishes the activity hosting the grid,
 * which it reaches through the loader the dialog holds.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.CListGridView;

final class ErrorFinishListener
  implements DialogInterface.OnClickListener
{
  private CListGridErrorDialog parent;

  ErrorFinishListener(CListGridErrorDialog parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridView.getActivity(this.parent.loader.gridView).finish();
  }
}
