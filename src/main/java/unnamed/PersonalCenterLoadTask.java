package unnamed;

import cn.zhui.client3783507.view.WeShopPersonalCenterView;

/**
 * The public final class PersonalCenterLoadTask.
 */
public final class PersonalCenterLoadTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterLoadTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  /**
   * Runs off the main thread; the network call must not touch views directly.
   */
  public final void run()
  {
    try
    {
      FavoriteResult result = ApiClient.requestFavorite(WeShopPersonalCenterView.getContext(this.view), WeShopPersonalCenterView.getState(this.view).params.token);
      // on success the view is updated on its handler's thread
      if (result.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUpdateTask(this, result));
    }
    catch (Exception e)
    {
      // Any failure, including a failed request, is only logged and leaves the view unchanged.
      e.printStackTrace();
    }
  }
}
