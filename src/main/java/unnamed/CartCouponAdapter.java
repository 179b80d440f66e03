/*
 * Adapts a list of OrderCoupon entries to rows with a single label, inflating one layout per new
 * row and keeping the label in a CartCouponHolder stored as the row's tag, so recycled rows skip
 * the view lookup. The label text is chosen by the coupon's type: types 1 and 3 fill format
 * strings from the cart view's resources, and type 0 uses a fixed string from the context's
 * resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * The public final class CartCouponAdapter.
 */
public final class CartCouponAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private Context context;
  /**
   * Untyped list read by position; each entry is cast to OrderCoupon in getView, so anything else
   * fails there.
   */
  private ArrayList items;
  private WeShopOrderCartView view;

  public CartCouponAdapter(WeShopOrderCartView view, Context context, ArrayList items)
  {
    this.view = view;
    this.items = items;
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  /**
   * Reuses the holder from a recycled row's tag, or inflates a row and tags it with a new holder,
   * then sets the label from the coupon at this position.
   */
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    OrderCoupon coupon = (OrderCoupon)this.items.get(position);
    CartCouponHolder holder;
    if (convertView == null)
    {
      holder = new CartCouponHolder(this.view);
      convertView = this.inflater.inflate(2130903075, null);
      holder.label = ((TextView)convertView.findViewById(2131361976));
      convertView.setTag(holder);
    }
    else
    {
      holder = (CartCouponHolder)convertView.getTag();
    }
    holder.label = ((TextView)convertView.findViewById(2131361976));
    if (coupon.type == 1)
    {
      // Type 1 passes the amount text first and the title text second to the format string; type 3
      // passes only the title text.
      holder.label.setText(String.format(this.view.getResources().getString(2131165673), new Object[] { coupon.amount.text, coupon.title.text }));
    }
    else if (coupon.type == 3)
    {
      holder.label.setText(String.format(this.view.getResources().getString(2131165674), new Object[] { coupon.title.text }));
    }
    else if (coupon.type == 0)
    {
      holder.label.setText(this.context.getResources().getString(2131165677));
    }
    return convertView;
  }
}
