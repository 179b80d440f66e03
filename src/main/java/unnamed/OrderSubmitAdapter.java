/*
 * Adapts coupon entries to the same single-label rows as CartCouponAdapter, but for the submit
 * view. Each row caches its label in a SubmitItemHolder stored as its tag. Format strings for
 * types 1 and 3 come from the submit view's resources, and the fixed string for type 0 comes from
 * the context's resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

import java.util.ArrayList;

/**
 * The public final class OrderSubmitAdapter.
 */
public final class OrderSubmitAdapter extends BaseAdapter
{
  private LayoutInflater inflater;

  /** The context. */
  private Context context;

  /** The items. */
  private ArrayList items;

  /** The order submit view. */
  private WeShopOrderSubmitView submitView;

  /**
   * Instantiates a new order submit adapter.
   *
   * @param submitView the order submit view
   * @param context the context
   * @param items the items
   */
  public OrderSubmitAdapter(WeShopOrderSubmitView submitView, Context context, ArrayList items)
  {
    this.submitView = submitView;
    this.items = items;
    this.context = context;
    // The inflater is built once from the given context and reused for every new row.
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
   * Each entry at position must be an OrderCoupon, since the untyped list is cast here.
   */
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    OrderCoupon coupon = (OrderCoupon)this.items.get(position);
    SubmitItemHolder holder;
    // A null convertView means nothing to recycle, so a row is inflated and tagged; otherwise the
    // holder is taken from the row's tag.
    if (convertView == null)
    {
      holder = new SubmitItemHolder(this.submitView);
      convertView = this.inflater.inflate(2130903075, null);
      holder.label = ((TextView)convertView.findViewById(2131361976));
      convertView.setTag(holder);
    }
    else
    {
      holder = (SubmitItemHolder)convertView.getTag();
    }
    holder.label = ((TextView)convertView.findViewById(2131361976));
    // Type 1 passes the amount text first and the title text second to the format string; type 3
    // passes only the title text.
    if (coupon.type == 1)
    {
      holder.label.setText(String.format(this.submitView.getResources().getString(2131165673), new Object[] { coupon.amount.text, coupon.title.text }));
    }
    else if (coupon.type == 3)
    {
      holder.label.setText(String.format(this.submitView.getResources().getString(2131165674), new Object[] { coupon.title.text }));
    }
    else if (coupon.type == 0)
    {
      holder.label.setText(this.context.getResources().getString(2131165677));
    }
    return convertView;
  }
}
