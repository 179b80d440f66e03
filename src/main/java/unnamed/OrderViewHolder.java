/*
 * Caches a row's eight child views so a recycled order row needs no findViewById calls; the
 * constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopMyOrderView;

public final class OrderViewHolder
{
  TextView title;
  ImageView image;
  TextView shopName;
  TextView productName;
  TextView status;
  TextView totalText;
  TextView firstButton;
  TextView secondButton;

  OrderViewHolder(WeShopMyOrderView paramWeShopMyOrderView)
  {
  }
}
