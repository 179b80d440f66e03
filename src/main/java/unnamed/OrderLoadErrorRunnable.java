/*
 * Shows the message of the exception that OrderLoadRunnable caught. OrderLoadRunnable posts it to
 * the UI handler from its catch block.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable
  implements Runnable
{
  private OrderLoadRunnable task;
  private Exception e;

  OrderLoadErrorRunnable(OrderLoadRunnable task, Exception e)
  {
    this.task = task;
    this.e = e;
  }

  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), this.e.getMessage());
  }
}
