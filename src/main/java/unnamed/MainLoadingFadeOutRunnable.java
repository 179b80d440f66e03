/*
 * Starts a one-second fade from opaque to transparent on the loading view, then sets the view to
 * GONE.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3783507.main;

public final class MainLoadingFadeOutRunnable
  implements Runnable
{
  private main activity;

  public MainLoadingFadeOutRunnable(main activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    main.getLoadingView(this.activity).startAnimation(animation);
    main.getLoadingView(this.activity).setVisibility(8);
  }
}
