/*
 * Tracks the menu bar's show animation. It sets the animating flag when the animation starts; when
 * it ends, it marks the menu shown and clears the flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3783507.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;
	
	public MenuShowAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	};
	
	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// The shown flag changes only at the end, so the menu still counts as hidden while it
		// slides in.
		BaseMenuBar.setMenuShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
