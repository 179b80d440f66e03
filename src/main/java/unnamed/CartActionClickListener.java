/*
 * Forwards a tap to ActionLauncher.launch with the cart view's activity and the cart info's
 * action, passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderCartView;

public final class CartActionClickListener
  implements View.OnClickListener
{
  private WeShopOrderCartView view;

  public CartActionClickListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.view = paramWeShopOrderCartView;
  }

  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCartInfo(this.view).action, null);
  }
}
