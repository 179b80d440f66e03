package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.view.CListGridView;

import java.util.ArrayList;

/**
 * Adapter for a list of actions, highlighting the selected row and marking some icon types.
 */
public final class TextListAdapter extends BaseAdapter
{
  final CListGridView gridView;
  private ArrayList items;
  private LayoutInflater inflater;

  public TextListAdapter(CListGridView paramCListGridView, ArrayList paramArrayList)
  {
    this.gridView = paramCListGridView;
    this.items = paramArrayList;
    // Looks up the inflater through the system service name rather than LayoutInflater.from.
    this.inflater = ((LayoutInflater)CListGridView.getActivity(paramCListGridView).getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    // A null action returns the recycled view unchanged, which may be null.
    if (localActionItem != null)
    {
      ItemViewHolder localItemViewHolder;
      // Only views tagged with a holder are reused; anything else is inflated afresh.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localItemViewHolder = (ItemViewHolder)paramView.getTag();
      }
      else
      {
        localItemViewHolder = new ItemViewHolder(this);
        paramView = this.inflater.inflate(2130903089, null);
        localItemViewHolder.title = ((TextView)paramView.findViewById(2131361877));
        localItemViewHolder.icon = ((ImageView)paramView.findViewById(2131362017));
        paramView.setTag(localItemViewHolder);
      }
      // The selected row gets one colour and every other row another, so recycled rows never keep
      // a stale highlight.
      if (CListGridView.getSelectedIndex(this.gridView) == paramInt)
        localItemViewHolder.title.setTextColor(this.gridView.getResources().getColor(2131230820));
      else
        localItemViewHolder.title.setTextColor(this.gridView.getResources().getColor(2131230819));
      // Icon types other than 10 and 11 leave the icon as it was, so a recycled row can show a
      // previous row's icon.
      if (localActionItem.iconType == 10)
        localItemViewHolder.icon.setImageResource(2130837515);
      else if (localActionItem.iconType == 11)
        localItemViewHolder.icon.setImageResource(2130837514);
      localItemViewHolder.title.setText(localActionItem.title);
      // Only the title is clickable, not the whole row.
      localItemViewHolder.title.setOnClickListener(new TextItemClickListener(this, localActionItem));
    }
    return paramView;
  }
}
