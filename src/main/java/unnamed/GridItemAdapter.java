/*
 * Adapter that turns the grid view's GridItem list into grid cells. Items whose layout type is 1
 * get a product card inflated from a layout, with image, name, tab, label, price and cost price
 * held in a GridItemViewHolder on the view tag; all other non-null items get a MyGridImageTextItem
 * with image, title and description in a GridImageViewHolder. The list starts as the view's own
 * grid item list, and GridRefreshTask may replace it and call notifyDataSetChanged as pages
 * arrive.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.MyGridImageTextItem;
import cn.zhui.client3783507.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter
{
  private CListGridImgTxtView view;
  /**
   * Package-visible so GridRefreshTask can swap in the view's current list before notifying the
   * adapter.
   */
  ArrayList items;
  BaseActivity activity;
  private LayoutInflater inflater;

  GridItemAdapter(CListGridImgTxtView gridView, BaseActivity activity)
  {
    this.view = gridView;
    this.items = CListGridImgTxtView.getGridItems(gridView);
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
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

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Content width is the column width minus the pixel value returned for 20dp; for example a
    // 300px column with dipToPx giving 40 yields 260px.
    int width = CListGridImgTxtView.getColumnWidth(this.view) - AppUtils.dipToPx(this.activity, 20.0F);
    GridItem item = (GridItem)this.items.get(position);
    View tempView = null;
    boolean isRer = false;
    // A null item produces a null view.
    if (item == null)
    {
      tempView = null;
    }
    else
    {
      // Only layout type 1 has its own branch; a null layout, type 0 or any other type leaves
      // isRer false and falls through to the generic image-text cell.
      if ((item.layout != null) && (item.layout.type != 0))
        switch (item.layout.type)
        {
        case 1:
          GridItemViewHolder holder;
          
          // A recycled view is reused only when its tag is a GridItemViewHolder, so a cell built
          // by the generic branch is replaced by a fresh inflation.
          if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof GridItemViewHolder))) {
            ApiClient.logDebug("CListGridImageTxtActivity new holder");
            holder = new GridItemViewHolder(this);
            View reg = inflater.inflate(R.layout.component_jshop_item, null);
            holder.image = ((ImageView)reg.findViewById(R.id.image));
            holder.name = ((TextView)reg.findViewById(R.id.name));
            holder.tab = ((RelativeLayout)reg.findViewById(R.id.type));
            holder.label = ((TextView)reg.findViewById(R.id.reginfo));
            holder.price = ((TextView)reg.findViewById(R.id.price));
            holder.costPrice = ((TextView)reg.findViewById(R.id.cost_price));
            // Image is square at the content width and the tab strip is a quarter of it plus 10;
            // width 260 gives a 260x260 image and a 75px-high tab.
            holder.image.getLayoutParams().width = width;
            holder.image.getLayoutParams().height = width;
            holder.tab.getLayoutParams().width = width;
            holder.tab.getLayoutParams().height = (width / 4 + 10);

            reg.setTag(holder);
            convertView = reg;
          }
          holder =  (GridItemViewHolder)convertView.getTag();

          // Visibility is set in both directions on every bind because a recycled holder still
          // carries the state of its previous item.
          if (!item.layout.product.image.equals(""))
          {
              holder.image.setVisibility(View.VISIBLE);
              activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.image, width, width), holder.image, activity.defaultImage, width, width, null, 0);
          }
          else
          {
              holder.image.setVisibility(View.GONE);
          }

          if (!item.layout.product.name.equals(""))
          {
              holder.name.setVisibility(View.VISIBLE);
              holder.name.setText(Html.fromHtml(item.layout.product.name));
          }
          else
          {
              holder.name.setVisibility(View.GONE);
          }

          // A nonzero tabStyle selects a drawable named tab_<style>; when getDrawableId returns 0
          // a TabBackgroundLoader fetches the background asynchronously instead.
          if (item.layout.product.tabStyle != 0)
          {
              int tabid = AppUtils.getDrawableId(activity, "tab_" + item.layout.product.tabStyle);
              if(tabid == 0) 
              {
                TabBackgroundLoader t = new TabBackgroundLoader(activity, holder.tab, "tab_" + item.layout.product.tabStyle);
                t.execute();
              }
              else
              {
                holder.tab.setBackgroundResource(tabid);
              }
          }
          else
          {
              holder.tab.setBackgroundResource(R.drawable.jshop_tab_normal);
          }

          // A price of "0" hides the field; otherwise the jshop_disable_currencysymbol string
          // picks the format: "0" prepends the currency string to the raw price, "2" formats the
          // price and appends a suffix character, any other value prepends the currency to the
          // formatted price.
          if (!item.layout.product.price.equals("0"))
          {
              holder.price.setVisibility(View.VISIBLE);
              String currencyFront;
              if (activity.getString(R.string.jshop_disable_currencysymbol).equals("0"))
              {
                  currencyFront = activity.getString(R.string.jshop_product_currency).toString();
                  holder.price.setText(currencyFront + item.layout.product.price);
              }
              else  if (activity.getString(R.string.jshop_disable_currencysymbol).equals("2"))
              {
                  String price = AppUtils.formatPrice(item.layout.product.price);
                  holder.price.setText(price + "円");
              }
              else
              {
                  String price = AppUtils.formatPrice(item.layout.product.price);
                  currencyFront = activity.getString(R.string.jshop_product_currency).toString();
                  holder.price.setText(currencyFront + price);
              }
          }
          else
          {
              holder.price.setVisibility(View.GONE);
          }

          // Cost price shows only when it is neither "0" nor empty, and flag 16 is
          // Paint.STRIKE_THRU_TEXT_FLAG, striking the text through.
          if ((!item.layout.product.costPrice.equals("0")) && (!item.layout.product.costPrice.equals("")))
          {
              holder.costPrice.setVisibility(View.VISIBLE);
              String currencyFront = activity.getString(R.string.jshop_product_currency).toString();
              holder.costPrice.setText(currencyFront + item.layout.product.costPrice);
              holder.costPrice.getPaint().setFlags(16);
          }
          else
          {
              holder.costPrice.setVisibility(View.GONE);
          }

          // Label colour follows tabStyle: styles 1, 2 and 4 have their own ARGB values, style 3
          // and unknown styles share one, and with tabStyle 0 labelColor keeps whatever the holder
          // last held.
          if (item.layout.product.tabStyle != 0)
          {
            switch(item.layout.product.tabStyle)
            {
            case 1:
                holder.labelColor = 0xFF8D8D8D;
                break;
            case 2:
                holder.labelColor = 0xFF50892B;
                break;
            case 3:
                holder.labelColor = 0xFFFF4204;
                break;
            case 4:
                holder.labelColor = 0xFF14A3A9;
                break;
            default:
                holder.labelColor = 0xFFFF4204;
                break;
            }
          }

          if (!item.layout.product.label.equals("")) 
          {
              holder.label.setVisibility(View.VISIBLE);
              holder.label.setBackgroundColor(holder.labelColor);
              holder.label.setText(item.layout.product.label);
          }
          else
          {
              holder.label.setVisibility(View.GONE);
          }
          // Listeners and background are set on each bind so a recycled cell acts for the item it
          // now shows.
          convertView.setOnTouchListener(new GridItemTouchListener(this));
                  convertView.setBackgroundColor(activity.getResources().getColor(R.color.GRAY_LI));
                  convertView.setOnClickListener(new GridItemClickListener(this, item));
          // Marks the item as rendered so the generic branch below is skipped.
          isRer = true;
          tempView = convertView;
          break;
      }
    
      if (!isRer)
      {
        GridImageViewHolder vh;      
        // Reuse only when the tag is a GridImageViewHolder; product-card views are replaced by a
        // new MyGridImageTextItem.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof GridImageViewHolder)))
        {
          vh = new GridImageViewHolder(this);
          MyGridImageTextItem gridItem = new MyGridImageTextItem(this.activity, width, true);
          vh.image = gridItem.imageView;
          vh.title = gridItem.titleView;
          vh.description = gridItem.descriptionView;
          gridItem.setTag(vh);
          convertView = gridItem;
        }
        else 
            vh = (GridImageViewHolder)convertView.getTag();
        
        // Cell spans one column with wrap-content height (-2 is LayoutParams.WRAP_CONTENT).
        convertView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), -2));
        convertView.setClickable(true);
        vh.image.setAdjustViewBounds(false);
        vh.image.setScaleType(ImageView.ScaleType.CENTER);
        vh.title.setText(Html.fromHtml(item.title));
        vh.description.setText(Html.fromHtml(item.description));
        GridItem grid = item;
        // Generic images are requested at 90% of the content width with height 0; width 260 gives
        // 234.
        activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, grid.image, (int)(width * 0.9D)), vh.image, this.activity.defaultImage, (int)(width * 0.9D), 0, null, 0);
        // Only the image is wired for clicks, not the whole cell.
        vh.image.setOnClickListener(new GridImageClickListener(this, grid));
        tempView = convertView;
      }
    }
    return tempView;
  }
}
