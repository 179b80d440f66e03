package unnamed;

import cn.zhui.client3783507.view.WeShopPersonalCenterView;

/**
 * The public final class PersonalCenterRefreshTask.
 */
public final class PersonalCenterRefreshTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  /**
   * Instantiates a new personal center refresh task.
   *
   * @param view the view
   */
  public PersonalCenterRefreshTask(WeShopPersonalCenterView view)
  {
    // The view is kept so the task can be posted later.
    this.view = view;
  }

  public final void run()
  {
    // Delegates entirely to the view's static refresh.
    WeShopPersonalCenterView.refresh(this.view);
  }
}
