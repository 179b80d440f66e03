package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

/**
 * The public final class OrderSubmitDismissListener.
 */
public final class OrderSubmitDismissListener
  implements DialogInterface.OnClickListener
{
  /**
   * The view argument is not kept.
   */
  public OrderSubmitDismissListener(WeShopOrderSubmitView view)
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
