package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.ActionView;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorDialog owner;

  CancelClickListener(ActionErrorDialog paramActionErrorDialog)
  {
    this.owner = paramActionErrorDialog;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getActivity(this.owner.owner.actionView).finish();
  }
}
