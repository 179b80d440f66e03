/*
 * Shows the status message of the view's current order result. OrderLoadRunnable posts it when the
 * server reports a failure.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopMyOrderView;

final class OrderLoadFailedRunnable
  implements Runnable
{
  private OrderLoadRunnable task;

  OrderLoadFailedRunnable(OrderLoadRunnable task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), WeShopMyOrderView.getOrderResult(this.task.view).status.message);
  }
}
