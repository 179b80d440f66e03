/*
 * List adapter that draws ActionItem entries as icon-and-title rows and reuses rows through an
 * ItemViewHolder kept in the view tag. Each icon URL is resized for the screen density before it
 * goes to the activity's image loader. Outside mode 26, the last row becomes a fixed options entry
 * that opens OptionListActivity. In mode 26 every row is a normal item and may show the shared
 * badge count.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter
{
  final main activity;
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public ItemAdapter(main activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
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
    // Ids are plain positions, so they are not stable when the list changes.
    return position;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    ItemViewHolder holder;
    // A recycled view is reused only when its tag is an ItemViewHolder; anything else gets a newly
    // inflated row and a new holder.
    if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof ItemViewHolder)))
    {
      holder = (ItemViewHolder)view.getTag();
    }
    else
    {
      holder = new ItemViewHolder(this);
      view = this.inflater.inflate(2130903050, null);
      view.findViewById(2131361833);
      holder.icon = ((ImageView)view.findViewById(2131361831));
      holder.title = ((TextView)view.findViewById(2131361832));
      holder.badge = ((TextView)view.findViewById(2131361834));
      view.setTag(holder);
    }
    DisplayMetrics metrics = new DisplayMetrics();
    this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // The URL is expected to contain 32x32. For example, density 0.75 gives 48x48, 1.5 gives 96x96
    // and 2.0 gives 128x128. Density 1.0 and any other value give 64x64, and a URL without 32x32
    // passes through unchanged.
    String iconUrl = item.iconUrl;
    // pick the icon size matching the screen density
    if (metrics.density == 0.75D)
    {
      iconUrl = iconUrl.replace("32x32", "48x48");
    }
    else if (metrics.density != 1.0D)
    {
      if (metrics.density == 1.5D)
        iconUrl = iconUrl.replace("32x32", "96x96");
      else if (metrics.density == 2.0D)
        iconUrl = iconUrl.replace("32x32", "128x128");
      else
        iconUrl = iconUrl.replace("32x32", "64x64");
    }
    else
    {
      iconUrl = iconUrl.replace("32x32", "64x64");
    }
    holder.title.setText(item.title);
    if (MyApplication.mode != 26)
    {
      // The last position is the options entry. Its icon and title come from resources rather than
      // from the item.
      if (position != this.items.size() - 1)
      {
        this.activity.imageLoader.loadImage(this.context, ApiClient.buildImageUrl(this.context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
        view.setOnClickListener(new BadgeItemClickListener(this, item));
      }
      else
      {
        holder.icon.setImageResource(2130837619);
        holder.title.setText(this.activity.getResources().getString(2131165242));
        view.setOnClickListener(new OptionsClickListener(this));
      }
    }
    else
    {
      this.activity.imageLoader.loadImage(this.context, ApiClient.buildImageUrl(this.context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
      // The badge shows only when the activity allows it, the item's action type is 250 and the
      // shared count is positive. Otherwise it is hidden, so a recycled row never keeps an old
      // badge.
      if ((main.showBadge(this.activity)) && (item.actionType == 250) && (MyApplication.badgeCount > 0))
      {
        holder.badge.setVisibility(0);
        holder.badge.setText("" + MyApplication.badgeCount);
      }
      else
      {
        holder.badge.setVisibility(8);
      }
      view.setOnClickListener(new BadgeItemClickListener(this, item));
    }
    return view;
  }
}
