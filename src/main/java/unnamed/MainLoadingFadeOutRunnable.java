package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3783507.main;

public final class MainLoadingFadeOutRunnable
  implements Runnable
{
  private main activity;

  public MainLoadingFadeOutRunnable(main parammain)
  {
    this.activity = parammain;
  }

  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    main.getLoadingView(this.activity).startAnimation(localAlphaAnimation);
    main.getLoadingView(this.activity).setVisibility(8);
  }
}
