/*
 * Dialog button handler that only dismisses its dialog. The constructor stores nothing from the
 * WeShopMyOrderView it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopMyOrderView;

public final class DismissMyOrderDialogListener
  implements DialogInterface.OnClickListener
{
  public DismissMyOrderDialogListener(WeShopMyOrderView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
