package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopOrderCartView;

/**
 * Only dismisses the dialog; the view passed in is not kept.
 */
public final class DismissOrderCartDialogListener
  implements DialogInterface.OnClickListener
{
  public DismissOrderCartDialogListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
