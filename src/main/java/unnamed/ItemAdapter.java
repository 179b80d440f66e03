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

  public ItemAdapter(main parammain, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = parammain;
    this.context = paramContext;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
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

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    ItemViewHolder localItemViewHolder;
    if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ItemViewHolder)))
    {
      localItemViewHolder = (ItemViewHolder)paramView.getTag();
    }
    else
    {
      localItemViewHolder = new ItemViewHolder(this);
      paramView = this.inflater.inflate(2130903050, null);
      paramView.findViewById(2131361833);
      localItemViewHolder.icon = ((ImageView)paramView.findViewById(2131361831));
      localItemViewHolder.title = ((TextView)paramView.findViewById(2131361832));
      localItemViewHolder.badge = ((TextView)paramView.findViewById(2131361834));
      paramView.setTag(localItemViewHolder);
    }
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    String str = localActionItem.iconUrl;
    // pick the icon size matching the screen density
    if (localDisplayMetrics.density == 0.75D)
    {
      str = str.replace("32x32", "48x48");
    }
    else if (localDisplayMetrics.density != 1.0D)
    {
      if (localDisplayMetrics.density == 1.5D)
        str = str.replace("32x32", "96x96");
      else if (localDisplayMetrics.density == 2.0D)
        str = str.replace("32x32", "128x128");
      else
        str = str.replace("32x32", "64x64");
    }
    else
    {
      str = str.replace("32x32", "64x64");
    }
    localItemViewHolder.title.setText(localActionItem.title);
    if (MyApplication.mode != 26)
    {
      if (paramInt != this.items.size() - 1)
      {
        this.activity.imageLoader.loadImage(this.context, ApiClient.buildImageUrl(this.context, str, 0, 0), localItemViewHolder.icon, null, 0, 0, null, 0);
        paramView.setOnClickListener(new BadgeItemClickListener(this, localActionItem));
      }
      else
      {
        localItemViewHolder.icon.setImageResource(2130837619);
        localItemViewHolder.title.setText(this.activity.getResources().getString(2131165242));
        paramView.setOnClickListener(new OptionsClickListener(this));
      }
    }
    else
    {
      this.activity.imageLoader.loadImage(this.context, ApiClient.buildImageUrl(this.context, str, 0, 0), localItemViewHolder.icon, null, 0, 0, null, 0);
      if ((main.showBadge(this.activity)) && (localActionItem.actionType == 250) && (MyApplication.badgeCount > 0))
      {
        localItemViewHolder.badge.setVisibility(0);
        localItemViewHolder.badge.setText("" + MyApplication.badgeCount);
      }
      else
      {
        localItemViewHolder.badge.setVisibility(8);
      }
      paramView.setOnClickListener(new BadgeItemClickListener(this, localActionItem));
    }
    return paramView;
  }
}
