/*
 * Adapter for the grid screen's tab bar, showing each ActionItem tab as a name and an icon from an
 * inflated layout. The tab at the view's selected index gets the light text colour and the others
 * the dark one, and clicking a tab's name switches the view to that tab through TabClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TabAdapter extends BaseAdapter
{
  final CListGridImgTxtView view;
  private ArrayList tabs;
  private LayoutInflater inflater;

  public TabAdapter(CListGridImgTxtView view, ArrayList tabs)
  {
    this.view = view;
    this.tabs = tabs;
    this.inflater = ((LayoutInflater)CListGridImgTxtView.getActivity(this.view).getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.tabs.size();
  }

  public final Object getItem(int position)
  {
    return this.tabs.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    TabViewHolder holder;
    ActionItem tab = (ActionItem)this.tabs.get(position);
    // A null tab returns convertView unchanged, which can be null.
    if (tab != null)
    {
      // Any recycled view with a tag is assumed to carry a TabViewHolder.
      if ((convertView == null) || (convertView.getTag() == null))
      {
        holder = new TabViewHolder(this);
        convertView = this.inflater.inflate(R.layout.component_gridimgtxtmodule_actbar_item, null);
        holder.name = ((TextView)convertView.findViewById(2131361877));
        holder.icon = ((ImageView)convertView.findViewById(R.id.imageview));
        convertView.setTag(holder);
      }
      else
      {
        holder = (TabViewHolder)convertView.getTag();
      }
      if (CListGridImgTxtView.getSelectedTab(this.view) == position)
        holder.name.setTextColor(this.view.getResources().getColor(R.color.GRAY_LI_LIGHT));
      else
        holder.name.setTextColor(this.view.getResources().getColor(R.color.GRAY_LI_DARK));
      // Icon types 10 and 11 map to menu drawables; other types leave the icon a recycled view
      // already had.
      if (tab.iconType == 10)
        holder.icon.setImageResource(R.drawable.menu1);
      else if (tab.iconType == 11)
        holder.icon.setImageResource(R.drawable.menu2);
      holder.name.setText(tab.title);
      TextView nameView = holder.name;
      // A new listener on each bind ties the click to the tab now at this position.
      TabClickListener tabClickListener = new TabClickListener(this, tab);
      nameView.setOnClickListener(tabClickListener);
    }
    return convertView;
  }
}
