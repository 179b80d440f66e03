/*
 * Handles the submit button. With a receiver on the cart it shows the loading dialog and posts
 * CartSubmitLauncher to the UI handler; without one it shows a prompt to fill in the shipping
 * address and sends nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderCartView;

public final class CartSubmitClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView view;

  public CartSubmitClickListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.view = paramWeShopOrderCartView;
  }

  public final void onClick(View paramView)
  {
    if (WeShopOrderCartView.getCartInfo(this.view).receiver != null)
    {
      WeShopOrderCartView.getLoadingDialog(this.view).show();
      WeShopOrderCartView.getUiHandler(this.view).post(new CartSubmitLauncher(this));
      return;
    }
    WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
  }
}
