package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.ActionView;

final class ActionRetryClickListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorDialog owner;

  ActionRetryClickListener(ActionErrorDialog paramActionErrorDialog)
  {
    this.owner = paramActionErrorDialog;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getLoadingDialog(this.owner.owner.actionView).show();
    new Thread(ActionView.getRetryTask(this.owner.owner.actionView)).start();
  }
}
