/*
 * Posted to the UI handler by CartSubmitRunnable when the server rejects a submit. It shows the
 * result's status message on the cart view, which it reaches through the launcher and listener
 * chain.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopOrderCartView;

final class CartSubmitErrorRunnable
  implements Runnable
{
  private CartSubmitRunnable task;
  private CartSubmitResult result;

  CartSubmitErrorRunnable(CartSubmitRunnable paramCartSubmitRunnable, CartSubmitResult paramCartSubmitResult)
  {
    this.task = paramCartSubmitRunnable;
    this.result = paramCartSubmitResult;
  }

  public final void run()
  {
    WeShopOrderCartView.showMessage(this.task.launcher.listener.view, WeShopOrderCartView.getActivity(this.task.launcher.listener.view), this.result.status.message);
  }
}
