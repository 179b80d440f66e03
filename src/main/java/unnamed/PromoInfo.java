package unnamed;

import cn.zhui.client3783507.view.WeShopOrderCartView;

/**
 * The public final class PromoInfo.
 */
public final class PromoInfo
{
  public int amount;
  String text = "";

  /**
   * Instantiates a new promo info.
   */
  public PromoInfo(WeShopOrderCartView view)
  {
  }
}
