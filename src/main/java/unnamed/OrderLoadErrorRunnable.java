package unnamed;

import cn.zhui.client3783507.view.WeShopMyOrderView;

/**
 * Shows the message of the exception thrown while loading orders, on the UI thread.
 */
final class OrderLoadErrorRunnable
  implements Runnable
{
  private OrderLoadRunnable task;
  private Exception e;

  OrderLoadErrorRunnable(OrderLoadRunnable paramOrderLoadRunnable, Exception paramException)
  {
    this.task = paramOrderLoadRunnable;
    this.e = paramException;
  }

  public final void run()
  {
    // The exception message may be null.
    WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), this.e.getMessage());
  }
}
