/*
 * Retry button of ActionErrorDialog: it shows the action view's loading dialog again and runs the
 * view's retry task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.ActionView;

final class ActionRetryClickListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorDialog owner;

  ActionRetryClickListener(ActionErrorDialog errorDialog)
  {
    this.owner = errorDialog;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getLoadingDialog(this.owner.owner.actionView).show();
    new Thread(ActionView.getRetryTask(this.owner.owner.actionView)).start();
  }
}
