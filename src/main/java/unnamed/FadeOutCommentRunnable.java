/*
 * Posted to the UI thread after the server deletes a comment. It fades the comment's row out over
 * 500 ms, and RemoveAnimationListener drops the comment once the fade ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3783507.view.WeShopDetailPageView;

/**
 * 在UI线程中执行，隐藏删除的评论项
 */
final class FadeOutCommentRunnable implements Runnable {

	FadeOutCommentRunnable(RemoveCommentRunnable removeCommentRunnable) {
		this.parent = removeCommentRunnable;
	}

	@Override
	public final void run() {
		// 构建淡出动画
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(500);
		RemoveAnimationListener remove = new RemoveAnimationListener(this);
		fadeOut.setAnimationListener(remove);

		// 开始动画
		View row = WeShopDetailPageView
				.getCommentListView(this.parent.listener.adapter.detailPageView)
				.getChildAt(
						this.parent.listener.position
								- WeShopDetailPageView
										.getCommentListView(this.parent.listener.adapter.detailPageView)
										.getFirstVisiblePosition());
		// A row scrolled out of view has no child there; it is removed without the fade.
		if (row != null) {
			// The row is found as child position minus first visible position: comment 7 with row
			// 5 at the top is child 2.
			row.startAnimation(fadeOut);
		} else {
			// Calling the listener directly runs the same removal path, just without the
			// animation.
			remove.onAnimationEnd(fadeOut);
		}
	}

	/**
	 * Followed by RemoveAnimationListener to reach the delete listener, its adapter and its
	 * comment.
	 */
	final RemoveCommentRunnable parent;
}
