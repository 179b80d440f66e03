/*
 * Handles clicks on a product row's discount row. It calls WeShopOrderCartView.onGroupClick with
 * the adapter's cart view, the item's group index, and that group's entries from groupItems and
 * groupCoupons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * The final class CartItemClickListener implements View.OnClickListener.
 */
final class CartItemClickListener
  implements View.OnClickListener
{
  private OrderCartAdapter adapter;
  private CartItem item;

  CartItemClickListener(OrderCartAdapter adapter, CartItem item)
  {
	this.adapter = adapter;  
    this.item = item;
  }

  public final void onClick(View view)
  {
    WeShopOrderCartView.onGroupClick(this.adapter.view, this.item.groupIndex, (List)this.adapter.view.groupItems.get(Integer.valueOf(this.item.groupIndex)), (ArrayList)this.adapter.view.groupCoupons.get(Integer.valueOf(this.item.groupIndex)));
  }
}
