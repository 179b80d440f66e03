/*
 * Dialog button handler that only dismisses its dialog. The constructor stores nothing from the
 * WeShopOrderCartView it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopOrderCartView;

public final class DismissOrderCartDialogListener
  implements DialogInterface.OnClickListener
{
  public DismissOrderCartDialogListener(WeShopOrderCartView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
