/*
 * Posted by OrderDetailLoadTask when the stored result's status is not successful. It reads the
 * message from that stored result, so applyDetail must have run first.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopOrderDetailPage;

/**
 * Shows the message of a failed order detail request.
 */
final class OrderDetailFailedTask
  implements Runnable
{
  private OrderDetailLoadTask outer;

  OrderDetailFailedTask(OrderDetailLoadTask loadTask)
  {
    this.outer = loadTask;
  }

  public final void run()
  {
    WeShopOrderDetailPage.showError(this.outer.page, WeShopOrderDetailPage.getActivity(this.outer.page), WeShopOrderDetailPage.getOrderResult(this.outer.page).status.message);
  }
}
