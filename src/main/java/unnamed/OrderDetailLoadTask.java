/*
 * Loads the order detail for the page's order id and hands it to the page through applyDetail.
 * Then it refreshes the page on success, or posts OrderDetailFailedTask to the page's handler on
 * failure. Any exception is printed and posted as OrderDetailErrorTask.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopOrderDetailPage;

/**
 * The Class OrderDetailLoadTask.
 */
public final class OrderDetailLoadTask
  implements Runnable
{
  final WeShopOrderDetailPage page;

  public OrderDetailLoadTask(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  public final void run()
  {
    try
    {
      WeShopOrderDetailPage.applyDetail(this.page, ApiClient.loadOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getOrderId(this.page)));
      // Success is read from the result the page stored through applyDetail, not from the return
      // value.
      if (WeShopOrderDetailPage.getOrderResult(this.page).status.success)
      {
        this.page.refreshPage();
      }
      else
      {
        WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailFailedTask(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorTask(this, e));
    }
  }
}
