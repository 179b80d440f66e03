/*
 * Caches the views of one cart row: the icon, badge and layouts, plus the title, subtitle, price,
 * count, status, distance and extra texts. Its constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopCartView;

public final class CartViewHolder {
  ImageView icon;
  LinearLayout leftLayout;
  LinearLayout rightLayout;
  ImageView badgeIcon;
  TextView titleText;
  TextView subtitleText;
  TextView priceText;
  TextView countText;
  TextView statusText;
  TextView distanceText;
  TextView extraText;
  
  CartViewHolder(WeShopCartView cartView) {
  }
 }
