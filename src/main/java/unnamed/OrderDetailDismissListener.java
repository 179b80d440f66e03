package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopOrderDetailPage;

/**
 * The public final class OrderDetailDismissListener.
 */
public final class OrderDetailDismissListener
  implements DialogInterface.OnClickListener
{
  /**
   * The page argument is not kept.
   */
  public OrderDetailDismissListener(WeShopOrderDetailPage page)
  {
  }

  /**
   * Dismisses the dialog.
   *
   * @param dialog the dialog
   * @param which the clicked button
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    // Any button closes the dialog without further action.
    dialog.dismiss();
  }
}
