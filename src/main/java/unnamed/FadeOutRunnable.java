/*
 * Runnable that starts a one-second fade of the HTML-mode splash view from alpha 1 to 0 and in the
 * same call sets the view GONE, so it leaves the layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3783507.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
	private HtmlModeActivity activity;
	
	public FadeOutRunnable(HtmlModeActivity a) {
		this.activity=a;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        HtmlModeActivity.getSplashView(this.activity).startAnimation(animation);
        HtmlModeActivity.getSplashView(this.activity).setVisibility(View.GONE);
	}
}
