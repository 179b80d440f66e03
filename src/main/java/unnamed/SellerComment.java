package unnamed;

import cn.zhui.client3783507.view.WeShopOrderCartView;

/**
 * The buyer's comment to one shop of the cart.
 */
public final class SellerComment
{
  public int shopId;
  /**
   * Starts empty, not null. shopId starts at 0.
   */
  String text = "";

  /**
   * The view argument is not kept.
   */
  public SellerComment(WeShopOrderCartView view)
  {
  }
}
