package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopPersonalCenterView;

/**
 * The public final class PersonalCenterHideTask.
 */
public final class PersonalCenterHideTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  /**
   * Instantiates a new personal center hide task.
   *
   * @param view the view
   */
  public PersonalCenterHideTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    // GONE, so the loading view also frees its layout space.
    WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
  }
}
