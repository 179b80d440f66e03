/*
 * Posted when an approval check succeeds. It fades the comment's row from full alpha to zero over
 * 500 ms and lets RemoveItemAnimationListener drop the comment once the fade ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class FadeOutItemRunnable implements Runnable {
	final CheckApprovalRunnable parent;
	FadeOutItemRunnable(CheckApprovalRunnable parent) {
		this.parent = parent;	
	}
	@Override
	public final void run() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(500l);
		RemoveItemAnimationListener removeListener = new RemoveItemAnimationListener(this);
		alphaAnimation.setAnimationListener(removeListener);
		// List children cover only the visible rows, so the child index is the adapter position
		// minus the first visible position. For example, position 7 with first visible position 5
		// gives child 2.
		View row = WeShopCommentListView.getListView(parent.parent.adapter.listView).getChildAt(parent.parent.position - WeShopCommentListView.getListView(parent.parent.adapter.listView).getFirstVisiblePosition());
		if (row == null) {
			// an unseen row has nothing to fade, so its comment goes at once
			removeListener.onAnimationEnd(alphaAnimation);
		} else {
			row.startAnimation(alphaAnimation);
		}
	}
}
