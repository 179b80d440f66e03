/*
 * Binds the cart's CartItem list to two kinds of rows. A row whose item has a title becomes an
 * input row that shows the group's sellerComments text and carries a CartEditWatcher. Other rows
 * become product rows with optional extra, action and discount parts plus a tag and a status
 * label. Group-level data is read from the WeShopOrderCartView's groupItems, groupCoupons and
 * sellerComments, keyed by each item's group index. Binding a product row can render the group
 * into the row and set the view's selected coupon. Listeners built on each bind carry this
 * adapter, and the position or item, back to the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * The public final class OrderCartAdapter extends BaseAdapter.
 */
public final class OrderCartAdapter extends BaseAdapter
{
  /** The items. */
  private ArrayList items = new ArrayList();

  /** The selected position. */
  int selectedPosition = -1;
  private LayoutInflater inflater;
  private BaseActivity activity;

  /** The WeShopOrderCartView. */
  final WeShopOrderCartView view;

  /**
   * Instantiates a new order cart adapter.
   *
   * @param view the cart view
   * @param items the items
   * @param activity the activity
   */
  public OrderCartAdapter(WeShopOrderCartView view, ArrayList items, BaseActivity activity)
  {
    this.view = view;
    this.activity = activity;
    // The given list replaces the empty one set at declaration and is kept without copying, so it
    // must not be null.
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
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
    // The position doubles as the id, so ids shift whenever the list changes.
    return position;
  }

  /**
   * Return view. Rows with a title use the input layout, the others the item layout.
   *
   * @param position the position
   * @param convertView the convert view
   * @param parent the parent
   * @return the view
   */
  public final View getView(final int position, View convertView, ViewGroup parent)
  {
	  
	  CartItemHolder holder;
	  // With no recycled row, the layout is chosen by whether the item has a title, and its views
	  // are cached in a new holder.
	  if (convertView == null)
	  {
		  holder = new CartItemHolder(this.view);
		  if ((((CartItem)this.items.get(position)).title != null) && (!equals(((CartItem)this.items.get(position)).title)))
		  {
			  convertView = this.inflater.inflate(2130903203, null);
		      holder.titleView = ((TextView)convertView.findViewById(2131362474));
		      holder.priceView = ((TextView)convertView.findViewById(2131362473));
		      holder.input = ((EditText)convertView.findViewById(2131362475));
		  }
		  else
		  {
			  convertView = this.inflater.inflate(2130903204, null);
			  holder.nameView = ((TextView)convertView.findViewById(2131362479));
			  holder.countView = ((TextView)convertView.findViewById(2131362459));
			  holder.amountView = ((TextView)convertView.findViewById(2131362306));
			  holder.specView = ((TextView)convertView.findViewById(2131362480));
			  convertView.findViewById(2131362471);
			  convertView.findViewById(2131362472);
			  holder.statusView = ((TextView)convertView.findViewById(2131362477));
			  holder.tagView = ((TextView)convertView.findViewById(2131362478));
			  holder.actionRow = ((LinearLayout)convertView.findViewById(2131362487));
			  holder.discountRow = ((RelativeLayout)convertView.findViewById(2131362484));
			  holder.extraRow = ((RelativeLayout)convertView.findViewById(2131362481));
			  holder.actionButton = ((TextView)convertView.findViewById(2131362134));
			  holder.extraText = ((TextView)convertView.findViewById(2131362483));
		  }
		  // The tag carries the holder so later binds of this row skip the findViewById calls.
		  convertView.setTag(holder);
	    }
	    else
	    {
	    	holder = (CartItemHolder)convertView.getTag();
	    	// A recycled row may come from the other layout; which of titleView or nameView its
	    	// holder filled tells its kind. For example, a product row (nameView set, titleView
	    	// null) handed back for a titled item is dropped, and a fresh input row is inflated.
	    	if ((((CartItem)this.items.get(position)).title != null) && (holder.titleView == null))
	    	{
	    		holder = new CartItemHolder(this.view);
	    		convertView = this.inflater.inflate(2130903203, null);
	    		holder.titleView = ((TextView)convertView.findViewById(2131362474));
	    		holder.priceView = ((TextView)convertView.findViewById(2131362473));
	    		holder.input = ((EditText)convertView.findViewById(2131362475));
	    		convertView.setTag(holder);
	    	}
	    	else if ((((CartItem)this.items.get(position)).title == null) && (holder.nameView == null))
	    	{
	    		holder = new CartItemHolder(this.view);
			    convertView = this.inflater.inflate(2130903204, null);
			    holder.nameView = ((TextView)convertView.findViewById(2131362479));
			    holder.countView = ((TextView)convertView.findViewById(2131362459));
			    holder.amountView = ((TextView)convertView.findViewById(2131362306));
			    holder.specView = ((TextView)convertView.findViewById(2131362480));
			    convertView.findViewById(2131362471);
			    convertView.findViewById(2131362472);
			    holder.statusView = ((TextView)convertView.findViewById(2131362477));
			    holder.tagView = ((TextView)convertView.findViewById(2131362478));
			    holder.actionRow = ((LinearLayout)convertView.findViewById(2131362487));
			    holder.discountRow = ((RelativeLayout)convertView.findViewById(2131362484));
			    holder.extraRow = ((RelativeLayout)convertView.findViewById(2131362481));
			    holder.actionButton = ((TextView)convertView.findViewById(2131362134));
			    holder.extraText = ((TextView)convertView.findViewById(2131362483));
			    convertView.setTag(holder);
	    	}
	    }
	  
	  final CartItem item = (CartItem)this.items.get(position);
	  if ((((CartItem)this.items.get(position)).title != null) && (!equals(((CartItem)this.items.get(position)).title)))
	  {
		  holder.titleView.setText(item.title);
		  // For example, price 12.5 shows the view's currency symbol followed by 12.50.
		  holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.view) + String.format("%.2f", new Object[] { Double.valueOf(item.price) }));
		  // A recycled input drops the watcher of its former row and shows this row's message
		  // before its own watcher is added.
		  holder.input.setOnTouchListener(new CartEditTouchListener(this, position));
		  holder.input.removeTextChangedListener(holder.watcher);
		  holder.input.setText(this.view.sellerComments.get(item.groupIndex).text);
		  holder.watcher = new CartEditWatcher(this, item);
		  holder.input.addTextChangedListener(holder.watcher);
		  // Focus is cleared on every bind and only the row at selectedPosition takes it back, so
		  // with -1 no input row holds focus.
		  holder.input.clearFocus();
		  if ((this.selectedPosition != -1) && (this.selectedPosition == position))
			  holder.input.requestFocus();
	  }
	  else
	  {
		  holder.nameView.setText(item.name);
		  // For example, count 2 shows "2", then the unit string, then two spaces.
		  holder.countView.setText(item.count + this.activity.getResources().getString(2131165206) + "  ");
		  holder.amountView.setText(item.amount);
		  holder.specView.setText(item.spec.getText());
		  if (item.hasCoupon)
		  {
			  holder.extraRow.setVisibility(0);
			  // The subtitle comes from the first CartItemInfo of the item's group, so that group
			  // list must not be empty.
			  holder.extraText.setText(((CartItemInfo)((ArrayList)this.view.groupItems.get(Integer.valueOf(item.groupIndex))).get(0)).subtitle);
			  holder.actionRow.setVisibility(0);
			  // i stays 0 when the group has no coupons or none is enabled, which triggers the
			  // fallback text after the loop.
			  int i = 0;
			  if (((ArrayList)this.view.groupCoupons.get(item.groupIndex)).size() > 0)
			  {
				  holder.discountRow.setVisibility(0);
				  // The loop does not stop at a match: each enabled coupon overwrites the button
				  // text and the selected coupon, so the last one wins. For example, enabled
				  // coupons of type 1 then type 3 leave the type 3 title on the button and its id
				  // selected.
				  for (int j = 0; j < ((ArrayList)this.view.groupCoupons.get(item.groupIndex)).size(); j++)
				  {
					  OrderCoupon coupon = (OrderCoupon)((ArrayList)this.view.groupCoupons.get(item.groupIndex)).get(j);
					  if (coupon.enabled)
					  {
			          	switch (coupon.type)
			          	{
			          		// Type 0 keeps the action row shown, renders the group's items into
			          		// it, and clears the selected coupon to -1.
			          		case 0:
			          		{
			          			holder.actionButton.setText(this.activity.getResources().getString(2131165678));
			          			holder.actionRow.setVisibility(0);
			          			this.view.renderGroup((List)this.view.groupItems.get(Integer.valueOf(item.groupIndex)), holder.actionRow);
			          			WeShopOrderCartView.setSelectedCoupon(this.view, -1);
					            i = 1;
			          			break;
			          		}
			          		// Types 1 and 3 hide the action row (8 is GONE) and show the coupon
			          		// title followed by each type's own suffix string.
			          		case 1:
			          		{
			          			holder.actionRow.setVisibility(8);
				          		holder.actionButton.setText(coupon.title.text + this.activity.getResources().getString(2131165675));
				          		WeShopOrderCartView.setSelectedCoupon(this.view, coupon.id);
				          		i = 1;
			          			break;
			          		}
			          		case 3:
			          		{
			          			holder.actionRow.setVisibility(8);
				          		holder.actionButton.setText(coupon.title.text + this.activity.getResources().getString(2131165676));
				          		WeShopOrderCartView.setSelectedCoupon(this.view, coupon.id);
					            i = 1;
			          			break;
			          		}
			          		// Any other enabled type only marks a coupon as found, leaving the
			          		// text and the selection as they were.
			          		default:
			          		{
			          			i = 1;
			          			break;
			          		}
			          	}
					  }
				  }
			  }
			  else
			  {
				  // With no coupons the discount row is hidden, while the action row stays visible
				  // from above.
				  holder.discountRow.setVisibility(8);
			  }
			  
			  // Fallback when nothing was found: a group with more than one item renders into the
			  // action row under one string, and a single item gets another string without
			  // rendering.
			  if (i == 0)
				  if (((ArrayList)this.view.groupItems.get(item.groupIndex)).size() > 1)
				  {
					  holder.actionButton.setText(this.activity.getResources().getString(2131165678));
					  this.view.renderGroup((List)this.view.groupItems.get(Integer.valueOf(item.groupIndex)), holder.actionRow);
				  }
				  else
				  {
					  holder.actionButton.setText(this.activity.getResources().getString(2131165663));
				  }
		  }
		  else
		  {
			  // All three optional rows are hidden on each bind, since a recycled row may still
			  // show them.
			  holder.actionRow.setVisibility(8);
			  holder.extraRow.setVisibility(8);
			  holder.discountRow.setVisibility(8);
		  }
		  // A new listener is set on each bind, so a recycled row opens the group of the item now
		  // shown.
		  holder.discountRow.setOnClickListener(new CartItemClickListener(this, item));
		  // A value of 0 hides the tag and any other value shows it with tagText; both branches
		  // set visibility because rows are recycled.
		  if (item.tagVisible == 0)
	      {
	        holder.tagView.setVisibility(8);
	      }
		  else
	      {
	        holder.tagView.setVisibility(0);
	        holder.tagView.setText(item.tagText);
	      }
		  // Same rule for the status label, driven by actionVisible and filled with actionText.
		  if (item.actionVisible == 0)
	      {
	        holder.statusView.setVisibility(8);
	      }
		  else
	      {
	        holder.statusView.setVisibility(0);
	        holder.statusView.setText(item.actionText);
	      }
	  }
	  // This may be a freshly inflated row rather than the one passed in, when the recycled row
	  // had the other layout.
	  return convertView;
  }
}
