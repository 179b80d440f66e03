/*
 * Posted by PersonalCenterLoadTask once a favorite request succeeds. It marks the view's state as
 * loaded, updates the counter and status labels, and copies the avatar URL into the state.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopPersonalCenterView;

/**
 * The class PersonalCenterUpdateTask.
 */
final class PersonalCenterUpdateTask
  implements Runnable
{
  private PersonalCenterLoadTask outer;
  private FavoriteResult result;

  PersonalCenterUpdateTask(PersonalCenterLoadTask loadTask, FavoriteResult result)
  {
    this.outer = loadTask;
    this.result = result;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getState(this.outer.view).loaded = true;
    // The counter is post-incremented: with refreshCount 3 the label shows the string then " 3",
    // and the state keeps 4.
    WeShopPersonalCenterView.getCounterView(this.outer.view).setText(WeShopPersonalCenterView.getContext(this.outer.view).getResources().getString(2131165585) + " " + WeShopPersonalCenterView.getState(this.outer.view).refreshCount++);
    WeShopPersonalCenterView.getStatusView(this.outer.view).setText(WeShopPersonalCenterView.getContext(this.outer.view).getResources().getString(2131165587));
    // A null avatar URL keeps the URL already held in the state.
    if (this.result.avatarUrl == null)
      return;
    WeShopPersonalCenterView.getState(this.outer.view).avatarUrl = this.result.avatarUrl;
  }
}
