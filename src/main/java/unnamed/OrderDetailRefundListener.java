package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderDetailPage;

/**
 * The public final class OrderDetailRefundListener.
 */
public final class OrderDetailRefundListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;

  /**
   * Instantiates a new order detail refund listener.
   *
   * @param page the page
   */
  public OrderDetailRefundListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  /**
   * Disables the item at index 1 before launching it, so the result must hold at least two items.
   */
  public final void onClick(View view)
  {
    WeShopOrderDetailPage.getOrderResult(this.page).items.get(1).enabled = false;
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getOrderResult(this.page).items.get(1), null);
  }
}
