/*
 * Click on the loaded main icon: it launches the task's first item, then cancels the pending hide
 * task and hides the loading view at once. If the item list is empty, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.main;

final class MainIconClickListener
  implements View.OnClickListener
{
  private MainIconLoadTask owner;

  MainIconClickListener(MainIconLoadTask task)
  {
    this.owner = task;
  }

  public final void onClick(View view)
  {
    if (this.owner.items.size() > 0)
    {
      ActionItem item = (ActionItem)this.owner.items.get(0);
      ActionLauncher.launch(this.owner.activity, item, null);
      main.getHandler().removeCallbacks(main.getHideTask(this.owner.activity));
      main.getLoadingView(this.owner.activity).setVisibility(8);
    }
  }
}
