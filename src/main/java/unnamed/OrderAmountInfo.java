package unnamed;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

/**
 * The public final class OrderAmountInfo.
 */
public final class OrderAmountInfo
{
  public String label;
  public String amount;

  /**
   * The view argument is not kept; fields start as null.
   */
  public OrderAmountInfo(WeShopOrderSubmitView view)
  {
  }
}
