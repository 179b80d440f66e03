/*
 * Cancel button of ActionErrorDialog: it finishes the activity that hosts the failed action view
 * instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.ActionView;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorDialog owner;

  CancelClickListener(ActionErrorDialog errorDialog)
  {
    this.owner = errorDialog;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getActivity(this.owner.owner.actionView).finish();
  }
}
