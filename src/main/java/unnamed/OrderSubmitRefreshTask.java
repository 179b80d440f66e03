package unnamed;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

/**
 * Applies an order submit result to the view, or shows its error message when the request failed.
 */
final class OrderSubmitRefreshTask
  implements Runnable
{
  private ReceiverPriceQueryTask owner;
  private OrderSubmitResult result;

  OrderSubmitRefreshTask(ReceiverPriceQueryTask owner, OrderSubmitResult result)
  {
    this.owner = owner;
    this.result = result;
  }

  /**
   * Runs on the view's thread; on failure the status message is shown, in a newly created error
   * dialog, and the area is to be asked again.
   */
  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.setPriceResult(this.owner.parent.view, this.result);
      // The discount is applied only when the price info has at least one entry and a non-empty
      // discount value, since parseDouble would throw on null or "".
      if ((this.result.discountInfo.count > 0) && (this.result.discountInfo.amount != null) && (this.result.discountInfo.amount.value != null) && (!this.result.discountInfo.amount.value.equals("")))
      {
        WeShopOrderSubmitView.setTotalPrice(this.owner.parent.view, WeShopOrderSubmitView.getCouponTotal(this.owner.parent.view));
        // The discount string must parse as a double, for example "5.00" gives 5.0.
        WeShopOrderSubmitView.setDiscount(this.owner.parent.view, Double.parseDouble(this.result.discountInfo.amount.value));
        WeShopOrderSubmitView.setTotalPrice(this.owner.parent.view, WeShopOrderSubmitView.getCouponTotal(this.owner.parent.view));
        // Total is shown with two decimals after the currency symbol, for example 12.5 shows as
        // 12.50.
        WeShopOrderSubmitView.getTotalPriceView(this.owner.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.owner.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.owner.parent.view)) }));
      }
      // A missing promo or empty promo value ends the run here, leaving any discount total already
      // shown.
      if ((this.result.feeInfo == null) || (this.result.feeInfo.amount == null) || (this.result.feeInfo.amount.value.equals("")))
        return;
      WeShopOrderSubmitView.setTotalPrice(this.owner.parent.view, WeShopOrderSubmitView.getCouponTotal(this.owner.parent.view));
      // The promo value must parse as a double or this runnable throws.
      WeShopOrderSubmitView.setDeliveryFee(this.owner.parent.view, Double.parseDouble(this.result.feeInfo.amount.value));
      WeShopOrderSubmitView.setTotalPrice(this.owner.parent.view, WeShopOrderSubmitView.getCouponTotal(this.owner.parent.view));
      WeShopOrderSubmitView.getTotalPriceView(this.owner.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.owner.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.owner.parent.view)) }));
      return;
    }
    // the area counts as not asked, so picking it again asks again
    WeShopOrderSubmitView.setAreaId(this.owner.parent.view, -1);
    WeShopOrderSubmitView.showError(this.owner.parent.view, WeShopOrderSubmitView.createErrorDialog(this.owner.parent.view), this.result.status.message);
  }
}
