package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3783507.view.WeShopDetailPageView;

/**
 * 在UI线程中执行，隐藏删除的评论项
 */
final class FadeOutCommentRunnable implements Runnable {

	/**
	 * Fades the deleted row out over 500 ms; removal happens only when the animation ends.
	 */
	FadeOutCommentRunnable(RemoveCommentRunnable removeCommentRunnable) {
		this.parent = removeCommentRunnable;
	}

	@Override
	public final void run() {
		// 构建淡出动画
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(500);
		// getChildAt takes an index relative to the first visible row, e.g. position 7 with first
		// visible 5 gives child 2.
		fadeOut.setAnimationListener(new RemoveAnimationListener(this));

		// 开始动画
		WeShopDetailPageView
				.getCommentListView(this.parent.listener.adapter.detailPageView)
				.getChildAt(
						this.parent.listener.position
								- WeShopDetailPageView
										.getCommentListView(this.parent.listener.adapter.detailPageView)
										.getFirstVisiblePosition())
				.startAnimation(fadeOut);
	}

	final RemoveCommentRunnable parent;
}
