package unnamed;

import cn.zhui.client3783507.view.WeShopOrderDetailPage;

/**
 * Shows the message of a failed order detail request.
 */
final class OrderDetailRefreshTask
  implements Runnable
{
  private OrderDetailLoadTask outer;

  OrderDetailRefreshTask(OrderDetailLoadTask loadTask)
  {
    this.outer = loadTask;
  }

  public final void run()
  {
    // Shows the failed result's status message.
    WeShopOrderDetailPage.showError(this.outer.page, WeShopOrderDetailPage.getState(this.outer.page), WeShopOrderDetailPage.getOrderResult(this.outer.page).status.message);
  }
}
