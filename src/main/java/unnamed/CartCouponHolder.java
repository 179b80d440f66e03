package unnamed;

import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopOrderCartView;

/**
 * The public final class CartCouponHolder.
 */
public final class CartCouponHolder
{
  TextView label;

  /**
   * The view argument is not kept.
   */
  CartCouponHolder(WeShopOrderCartView view)
  {
  }
}
