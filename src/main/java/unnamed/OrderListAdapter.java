/*
 * List adapter for the my-orders page. Each row shows one order group: its title, the first item's
 * image and name, the shop, the status and an item count. A row also has up to two action buttons,
 * wired to FirstActionClickListener and SecondActionClickListener, and a row tap is handled by
 * OrderGroupClickListener. Rows are recycled through an OrderViewHolder kept in the row's tag. For
 * later pages OrderListUpdateRunnable swaps the items list and calls notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends OrderBaseAdapter
{
  /**
   * Package-visible so the click listeners can use the activity and the my-order view.
   */
  BaseActivity activity;
  /**
   * Replaced by the constructor's list and, for later pages, by OrderListUpdateRunnable; getCount
   * and getItem read it on every call.
   */
  ArrayList items = new ArrayList();
  final WeShopMyOrderView view;
  private LayoutInflater li;

  public OrderListAdapter(WeShopMyOrderView paramWeShopMyOrderView, BaseActivity paramBaseActivity, OrderListConfig paramOrderListConfig, ArrayList paramArrayList)
  {
    super(paramBaseActivity, paramOrderListConfig, paramArrayList);
    this.view = paramWeShopMyOrderView;
    this.activity = paramBaseActivity;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.li = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
    this.items = paramArrayList;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OrderGroup localOrderGroup = (OrderGroup)this.items.get(paramInt);
    // A group that is null, has a non-positive id or has no items is not bound, and the passed-in
    // view is returned unchanged.
    if ((localOrderGroup != null) && (localOrderGroup.id > 0) && (localOrderGroup.items != null) && (localOrderGroup.items.size() > 0))
    {
      OrderViewHolder holder;
      // A recycled row is reused only if it carries a holder tag; otherwise a new row is inflated
      // and its child views are cached in a new holder.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        holder = (OrderViewHolder)paramView.getTag();
      }
      else
      {
        holder = new OrderViewHolder(this.view);
        paramView = this.li.inflate(2130903200, null);
        holder.title = ((TextView)paramView.findViewById(2131362455));
        holder.image = ((ImageView)paramView.findViewById(2131362305));
        holder.shopName = ((TextView)paramView.findViewById(2131362457));
        holder.productName = ((TextView)paramView.findViewById(2131362458));
        holder.status = ((TextView)paramView.findViewById(2131362133));
        holder.totalText = ((TextView)paramView.findViewById(2131362459));
        holder.firstButton = ((TextView)paramView.findViewById(2131362460));
        holder.secondButton = ((TextView)paramView.findViewById(2131362461));
        paramView.setTag(holder);
      }
      holder.title.setText(localOrderGroup.title);
      this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localOrderGroup.items.get(0).imageUrl, 0, 0), holder.image, 0, 0, null, 0);
      holder.shopName.setText(localOrderGroup.shopName);
      holder.productName.setText(localOrderGroup.items.get(0).name);
      holder.status.setText(localOrderGroup.orderStatus.getText());
      // The "#" in the string resource is replaced by the item count; three items put "3" in its
      // place.
      holder.totalText.setText(this.activity.getString(2131165605).replace("#", String.valueOf(localOrderGroup.items.size())));
      if ((localOrderGroup.actions != null) && (localOrderGroup.actions.size() > 0))
      {
        holder.firstButton.setVisibility(View.VISIBLE);
        holder.firstButton.setText(localOrderGroup.actions.get(0).title);
        // New listeners are built on each bind, so a recycled row always acts on the group it now
        // shows.
        holder.firstButton.setOnClickListener(new FirstActionClickListener(this, localOrderGroup));
      }
      else
      {
        // Hidden with GONE when there is no action, so a recycled row does not keep a button from
        // an earlier group.
        holder.firstButton.setVisibility(View.GONE);
      }
      if ((localOrderGroup.actions != null) && (localOrderGroup.actions.size() >= 2))
      {
        holder.secondButton.setVisibility(View.VISIBLE);
        holder.secondButton.setText(localOrderGroup.actions.get(1).title);
        holder.secondButton.setOnClickListener(new SecondActionClickListener(this, localOrderGroup));
      }
      else
      {
        holder.secondButton.setVisibility(View.GONE);
      }
      paramView.setOnClickListener(new OrderGroupClickListener(this, localOrderGroup));
    }
    return paramView;
  }
}
