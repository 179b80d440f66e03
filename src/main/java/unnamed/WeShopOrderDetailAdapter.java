/*
 * List adapter for an order's detail page, backed by the items of one OrderDetailData. An item
 * with goods is drawn as a product row with an image, texts and up to two action buttons. An item
 * without goods is drawn as the order summary row, filled from the order's receiver and order info
 * rather than from the item. getView takes the holder from a recycled view's tag when it has one,
 * and otherwise inflates a new row and looks up its views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter {
    BaseActivity activity;
    private OrderDetailData data;
    private LayoutInflater inflater;

    public WeShopOrderDetailAdapter(WeShopOrderDetailPage orderDetailPage,
            BaseActivity orderDetailBaseActivity, OrderDetailData orderdetail) {
        // The inflater comes from the activity's LAYOUT_INFLATER_SERVICE, and the page argument is
        // not stored.
        activity = orderDetailBaseActivity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = orderdetail;
    }

    @Override
    public final int getCount() {
        // getCount and getItem read data.items directly, so the list must be non-null. Positions
        // map one to one to items, and getItemId returns the position itself.
        return this.data.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.data.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View convertViewRet = convertView;
        OrderDetailItem item = this.data.items.get(position);
        // A null item returns the recycled view unchanged, which is null when there is none to
        // recycle.
        if (item == null) {
            return convertViewRet;
        }
        if (item.goods != null) {
            OrderItemViewHolder holder;
            if (convertViewRet != null && convertViewRet.getTag() != null) {
                holder = (OrderItemViewHolder) convertViewRet.getTag();
            } else {
                holder = new OrderItemViewHolder(this);
                // Inflated with a null parent, so inflate does not apply the layout params of the
                // row's root element.
                convertViewRet = this.inflater.inflate(2130903209, null);
                holder.image = (ImageView) convertViewRet
                        .findViewById(R.id.weshop_order_item_img);
                holder.recommendText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_item_recommendText);
                holder.nameText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_item_name);
                holder.shopNameText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_item_shopName);
                holder.priceText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_item_price);
                holder.countText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_item_spec);
                holder.firstActionText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_item_action1);
                holder.secondActionText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_item_action2);
            }
            // The image URL goes through ApiClient.buildImageUrl with a third argument of 0 before
            // the activity's image loader fills holder.image.
            this.activity.imageLoader.loadImage(
                    this.activity,
                    ApiClient.buildImageUrl(this.activity, item.imageUrl, 0),
                    holder.image, 0, 0, null, 0);
            // The recommend label stays hidden for null or empty text.
            if (item.recommendText == null || item.recommendText.equals("")) {
                holder.recommendText.setVisibility(View.GONE);
            } else {
                holder.recommendText.setVisibility(View.VISIBLE);
                holder.recommendText.setText(item.recommendText);
            }
            holder.nameText.setText(item.name);
            holder.shopNameText.setText(item.shopName);
            // Price text comes from item.price.getText(), so price must be non-null for goods
            // rows.
            holder.priceText.setText(item.price.getText());
            // The count label is a string resource followed directly by the count, with no
            // separator added; with count 3, for example, the label ends in 3.
            holder.countText.setText(this.activity.getString(2131165553)
                    + item.count);
            // A null action list hides both buttons. Otherwise each button is shown only if its
            // index exists and holds a non-null action.
            if (item.actions == null) {
                holder.firstActionText.setVisibility(View.GONE);
                holder.secondActionText.setVisibility(View.GONE);
            } else {
                if (item.actions.size() <= 0 || item.actions.get(0) == null) {
                    holder.firstActionText.setVisibility(View.GONE);
                } else {
                    holder.firstActionText.setVisibility(View.VISIBLE);
                    holder.firstActionText.setText(item.actions.get(0).title);
                    // Action types 244 and 245 use a different background and text colour. All
                    // other types get white text.
                    if (item.actions.get(0).actionType == 244
                            || item.actions.get(0).actionType == 245) {
                        holder.firstActionText.setBackgroundResource(2130837549);
                        holder.firstActionText.setTextColor(this.activity.getResources()
                                .getColor(2131230817));
                    } else {
                        holder.firstActionText.setBackgroundResource(2130837565);
                        holder.firstActionText.setTextColor(Color.WHITE);
                    }
                    // A new listener is created on each bind, so a recycled button always acts on
                    // the item now shown.
                    holder.firstActionText.setOnClickListener(new FirstActionClickListener(this, item));
                }
                // The second button follows the same rules for index 1; a list with one action,
                // for example, shows the first button and hides the second.
                if (item.actions.size() <= 1 || item.actions.get(1) == null) {
                    holder.secondActionText.setVisibility(View.GONE);
                } else {
                    holder.secondActionText.setVisibility(View.VISIBLE);
                    holder.secondActionText.setText(item.actions.get(1).title);
                    // The same 244/245 style split as the first button applies here.
                    if (item.actions.get(1).actionType == 244
                            || item.actions.get(1).actionType == 245) {
                        holder.secondActionText.setBackgroundResource(2130837549);
                        holder.secondActionText.setTextColor(this.activity.getResources()
                                .getColor(2131230817));
                    } else {
                        holder.secondActionText.setBackgroundResource(2130837565);
                        holder.secondActionText.setTextColor(Color.WHITE);
                    }
                    holder.secondActionText.setOnClickListener(new SecondActionClickListener(this, item));
                }
            }
            // The whole row also gets a new OrderItemClickListener for this item.
            convertViewRet.setOnClickListener(new OrderItemClickListener(this, item));
            return convertViewRet;
        } else {
            OrderSummaryViewHolder holder2;
            // Summary rows ignore the item and read order.receiver and order.orderInfo, so both
            // must be set whenever any item lacks goods.
            OrderDetailData order = this.data;
            if (convertViewRet != null && convertViewRet.getTag() != null) {
                holder2 = (OrderSummaryViewHolder) convertViewRet.getTag();
            } else {
                holder2 = new OrderSummaryViewHolder(this);
                convertViewRet = this.inflater.inflate(2130903210, null);
                holder2.preDateText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_info_predate);
                holder2.receiverNameText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_info_name);
                holder2.phoneText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_info_phone);
                holder2.addressText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_info_address);
                holder2.remarkText = (TextView) convertViewRet
                        .findViewById(R.id.weshop_order_info_remark);
            }
            // All five summary texts are set on each bind, so a reused summary row never keeps old
            // values.
            holder2.preDateText.setText(order.receiver.preDate);
            holder2.receiverNameText.setText(order.receiver.name);
            holder2.phoneText.setText(order.receiver.phone);
            holder2.addressText.setText(order.orderInfo.address);
            holder2.remarkText.setText(order.orderInfo.remark);
            return convertViewRet;
        }
    }
}
