package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3783507.main;

public final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  private main activity;

  public ItemClickListener(main parammain)
  {
    this.activity = parammain;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if ((paramAdapterView == main.getListView(this.activity)) || (main.getShopHome(this.activity).groups.size() <= paramInt))
      return;
    if (((ActionGroup)main.getShopHome(this.activity).groups.get(paramInt)).items.size() > 1)
    {
      InnerItem localInnerItem = new InnerItem(true, (ActionGroup)main.getShopHome(this.activity).groups.get(paramInt), null);
      ActionLauncher.launch(this.activity, (ActionItem)((ActionGroup)main.getShopHome(this.activity).groups.get(paramInt)).items.get(0), localInnerItem);
      return;
    }
    if (((ActionGroup)main.getShopHome(this.activity).groups.get(paramInt)).items.size() == 1)
    {
      ActionLauncher.launch(this.activity, (ActionItem)((ActionGroup)main.getShopHome(this.activity).groups.get(paramInt)).items.get(0), null);
      return;
    }
  }
}
