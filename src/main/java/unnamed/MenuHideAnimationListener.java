/*
 * Tracks the menu bar's hide animation. It sets the animating flag when the animation starts; when
 * it ends, it marks the menu hidden and clears the flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3783507.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuHideAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	};

	@Override
	public final void onAnimationStart(final Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// The shown flag changes only at the end, so the menu still counts as shown while it
		// slides out.
		BaseMenuBar.setMenuShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
