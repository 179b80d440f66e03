/*
 * Finishes the fade-out of a checked comment. It runs when the animation ends, or when
 * FadeOutItemRunnable calls onAnimationEnd directly for a row that is not shown. It removes that
 * comment object from the shared list and notifies the adapter.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3783507.view.WeShopCommentListView;

final class RemoveItemAnimationListener implements Animation.AnimationListener {
	private FadeOutItemRunnable parent;
	RemoveItemAnimationListener(FadeOutItemRunnable parent) {
		this.parent = parent;
	}
	@Override
	public final void onAnimationStart(Animation animation) {}
	@Override
	public final void onAnimationEnd(Animation animation) {
		WeShopCommentListView.getComments(parent.parent.parent.adapter.listView).remove(parent.parent.parent.comment);
		WeShopCommentListView.getCommentAdapter(parent.parent.parent.adapter.listView).notifyDataSetChanged();
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {}	
}
