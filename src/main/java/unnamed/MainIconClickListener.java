package unnamed;

import android.view.View;

import cn.zhui.client3783507.main;

final class MainIconClickListener
  implements View.OnClickListener
{
  private MainIconLoadTask owner;

  MainIconClickListener(MainIconLoadTask paramIconLoadTask2)
  {
    this.owner = paramIconLoadTask2;
  }

  public final void onClick(View paramView)
  {
    if (this.owner.items.size() > 0)
    {
      ActionItem localActionItem = (ActionItem)this.owner.items.get(0);
      ActionLauncher.launch(this.owner.activity, localActionItem, null);
      main.getHandler().removeCallbacks(main.getHideTask(this.owner.activity));
      main.getLoadingView(this.owner.activity).setVisibility(8);
    }
  }
}
