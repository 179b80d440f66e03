/*
 * Dismisses the dialog it was built with when the clicked view fires; the submit view argument is
 * not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

/**
 * The public final class DialogCloseListener.
 */
public final class DialogCloseListener
  implements View.OnClickListener
{
  private Dialog dialog;

  public DialogCloseListener(WeShopOrderSubmitView submitView, Dialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
