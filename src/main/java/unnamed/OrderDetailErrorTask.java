/*
 * Posted to the page's handler by OrderDetailLoadTask when loading throws. It shows the
 * exception's message through the page's error display, using the page's activity.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopOrderDetailPage;

/**
 * The Class OrderDetailErrorTask.
 */
final class OrderDetailErrorTask
  implements Runnable
{
  private OrderDetailLoadTask outer;
  private Exception error;

  OrderDetailErrorTask(OrderDetailLoadTask loadTask, Exception e)
  {
    this.outer = loadTask;
    this.error = e;
  }

  public final void run()
  {
    WeShopOrderDetailPage.showError(this.outer.page, WeShopOrderDetailPage.getActivity(this.outer.page), this.error.getMessage());
  }
}
