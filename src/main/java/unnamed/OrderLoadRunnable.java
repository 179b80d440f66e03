package unnamed;

import cn.zhui.client3783507.view.WeShopMyOrderView;

/**
 * Fetches one page of orders, 20 per page, for the page index held by the view.
 */
public final class OrderLoadRunnable
  implements Runnable
{
  final WeShopMyOrderView view;

  public OrderLoadRunnable(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.view = paramWeShopMyOrderView;
  }

  public final void run()
  {
    // The loading flag is cleared once the page is shown, on a failed status and on an exception.
    WeShopMyOrderView.setLoading(this.view, true);
    try
    {
      WeShopMyOrderView.setOrderResult(this.view, ApiClient.fetchMyOrders(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).actionItem.actionParam, 20, WeShopMyOrderView.getPageIndex(this.view)));
      if (!WeShopMyOrderView.getOrderResult(this.view).status.success)
      {
        WeShopMyOrderView.setLoading(this.view, false);
        // Posts the server's failure message to the UI thread.
        WeShopMyOrderView.getUiHandler(this.view).post(new OrderLoadFailedRunnable(this));
        return;
      }
      WeShopMyOrderView.onOrdersLoaded(this.view);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopMyOrderView.setLoading(this.view, false);
      WeShopMyOrderView.getUiHandler(this.view).post(new OrderLoadErrorRunnable(this, e));
    }
  }
}
