/*
 * Applies a loaded page of orders on the UI thread. It hides the loading view and appends the
 * page's orders to the view's order list. From page two on it refreshes the existing adapter; on
 * the first page it creates an OrderListAdapter and sets it on the list. The loading flag is
 * cleared in every case, including an empty page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopMyOrderView;

public final class OrderListUpdateRunnable
  implements Runnable
{
  private WeShopMyOrderView view;

  public OrderListUpdateRunnable(WeShopMyOrderView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopMyOrderView.getLoadingView(this.view).setVisibility(View.GONE);
    // An empty page leaves both the order list and the adapter untouched.
    if (WeShopMyOrderView.getOrderResult(this.view).orders.size() > 0)
    {
      for (OrderGroup order : WeShopMyOrderView.getOrderResult(this.view).orders)
        WeShopMyOrderView.getOrders(this.view).add(order);
      // Later pages reuse the existing adapter, the first page creates it
      if (WeShopMyOrderView.getPageIndex(this.view) > 1)
      {
        WeShopMyOrderView.getOrderAdapter(this.view).items = WeShopMyOrderView.getOrders(this.view);
        WeShopMyOrderView.getOrderAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
        WeShopMyOrderView.setOrderAdapter(this.view, new OrderListAdapter(this.view, WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getListConfig(this.view), WeShopMyOrderView.getOrders(this.view)));
        WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getOrderAdapter(this.view));
      }
    }
    WeShopMyOrderView.setLoading(this.view, false);
  }
}
