/*
 * Handles taps on the groups grid. It ignores clicks from the activity's main list view and
 * positions past the group count. A group with several items launches its first item with an
 * InnerItem wrapping the whole group. A single-item group launches that item alone, and an empty
 * group does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3783507.main;

public final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  private main activity;

  public ItemClickListener(main activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    if ((parent == main.getListView(this.activity)) || (main.getShopHome(this.activity).groups.size() <= position))
      return;
    if (main.getShopHome(this.activity).groups.get(position).items.size() > 1)
    {
      InnerItem innerItem = new InnerItem(true, main.getShopHome(this.activity).groups.get(position), null);
      ActionLauncher.launch(this.activity, main.getShopHome(this.activity).groups.get(position).items.get(0), innerItem);
      return;
    }
    if (main.getShopHome(this.activity).groups.get(position).items.size() == 1)
    {
      ActionLauncher.launch(this.activity, main.getShopHome(this.activity).groups.get(position).items.get(0), null);
      return;
    }
  }
}
