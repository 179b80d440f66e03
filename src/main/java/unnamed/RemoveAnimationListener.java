package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3783507.view.WeShopDetailPageView;

/**
 * Completes a comment deletion once the fade ends. It removes the comment from the adapter's list
 * and refreshes the page's comment adapter. When no comments remain, it swaps to the empty-state
 * layout.
 */
final class RemoveAnimationListener implements Animation.AnimationListener {
	private FadeOutCommentRunnable parent;

	RemoveAnimationListener(FadeOutCommentRunnable fadeOutCommentRunnable) {
		this.parent = fadeOutCommentRunnable;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal is by object, not by position, so the right entry goes even if positions shifted
		// during the fade.
		this.parent.parent.listener.adapter.comments
				.remove(this.parent.parent.listener.comment);
		// The adapter is fetched from the page, and the list change shows only after this notify.
		WeShopDetailPageView
				.getCommentAdapter(this.parent.parent.listener.adapter.detailPageView)
				.notifyDataSetChanged();

		// The size cannot go below zero, so this test just means the list is empty.
		if (this.parent.parent.listener.adapter.comments.size() <= 0) {
			// 评论已全部删除时展示提示
			WeShopDetailPageView.getCommentListLayout(
					this.parent.parent.listener.adapter.detailPageView).setVisibility(
					View.GONE);
			WeShopDetailPageView.getEmptyLayout(
					this.parent.parent.listener.adapter.detailPageView).setVisibility(
					View.VISIBLE);
			WeShopDetailPageView.getEmptyText(
					this.parent.parent.listener.adapter.detailPageView).setText(
					2131165561);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		// do nothing
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// do nothing
	}
}
