/*
 * Adapter for a list of ActionItem rows in the grid view. Each row shows a title and an optional
 * icon, and the row at the grid's selected index is drawn in a different colour. Rows reuse their
 * views through an ItemViewHolder stored as the view tag. A tap on a title goes to a
 * TextItemClickListener for that item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.view.CListGridView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter
{
  final CListGridView gridView;
  private ArrayList items;
  private LayoutInflater inflater;

  public TextListAdapter(CListGridView gridView, ArrayList items)
  {
    this.gridView = gridView;
    this.items = items;
    this.inflater = ((LayoutInflater)CListGridView.getActivity(gridView).getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    // A null item returns convertView as it was passed in, which may itself be null.
    if (item != null)
    {
      ItemViewHolder holder;
      // A recycled view without a tag is treated as new and inflated again, so the holder always
      // belongs to the view it is used with.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (ItemViewHolder)convertView.getTag();
      }
      else
      {
        holder = new ItemViewHolder(this);
        convertView = this.inflater.inflate(2130903089, null);
        holder.title = ((TextView)convertView.findViewById(2131361877));
        holder.icon = ((ImageView)convertView.findViewById(2131362017));
        convertView.setTag(holder);
      }
      // Both branches set a colour, so a recycled row never keeps the highlight of its previous
      // position.
      if (CListGridView.getSelectedIndex(this.gridView) == position)
        holder.title.setTextColor(this.gridView.getResources().getColor(2131230820));
      else
        holder.title.setTextColor(this.gridView.getResources().getColor(2131230819));
      // Only icon types 10 and 11 set an icon. Any other type leaves the icon of the recycled view
      // unchanged.
      if (item.iconType == 10)
        holder.icon.setImageResource(2130837515);
      else if (item.iconType == 11)
        holder.icon.setImageResource(2130837514);
      holder.title.setText(item.title);
      holder.title.setOnClickListener(new TextItemClickListener(this, item));
    }
    return convertView;
  }
}
