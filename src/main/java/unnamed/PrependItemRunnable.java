/*
 * Puts a sent comment at the front of the detail page's comment section and switches to tab 0.
 * Before that, it clears the input, hides the soft keyboard, restores the normal input background
 * and drops focus.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopDetailPageView;

import java.util.ArrayList;

final class PrependItemRunnable implements Runnable {
	private DetailCommentSendRunnable owner;
	private PendingItem item;
	PrependItemRunnable(DetailCommentSendRunnable owner, PendingItem item) {
		this.owner = owner;
		this.item = item;
	}
	public final void run() {
		WeShopDetailPageView.getCommentInput(owner.parent.detailView).setText("");
		WeShopDetailPageView.getInputMethodManager(owner.parent.detailView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(owner.parent.detailView).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(owner.parent.detailView).setBackgroundResource(R.drawable.ic_compose_bg_normal);
		WeShopDetailPageView.getCommentInput(owner.parent.detailView).clearFocus();
		// A missing or empty list is replaced by a new list holding only this comment. The list
		// view is made visible, and the comment is shown through a newly built and bound
		// DetailCommentListAdapter rather than a notify.
		if (WeShopDetailPageView.getDetailData(owner.parent.detailView).commentSection.comments == null || WeShopDetailPageView.getDetailData(owner.parent.detailView).commentSection.comments.size() <= 0) {
			WeShopDetailPageView.getDetailData(owner.parent.detailView).commentSection.comments = new ArrayList<>();
			WeShopDetailPageView.getCommentListView(owner.parent.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetailData(owner.parent.detailView).commentSection.comments.add(item.comment);
			WeShopDetailPageView.setCommentAdapter(owner.parent.detailView, new DetailCommentListAdapter(owner.parent.detailView, WeShopDetailPageView.getDetailData(owner.parent.detailView).commentSection.comments));
			WeShopDetailPageView.getCommentListView(owner.parent.detailView).setAdapter(WeShopDetailPageView.getCommentAdapter(owner.parent.detailView));
		} else if (WeShopDetailPageView.getDetailData(owner.parent.detailView).commentSection.comments.size() <= 0 || WeShopDetailPageView.getDetailData(owner.parent.detailView).commentSection.comments.size() > 2) {
			WeShopDetailPageView.getDetailData(owner.parent.detailView).commentSection.comments.remove(2);
			WeShopDetailPageView.getDetailData(owner.parent.detailView).commentSection.comments.add(0, item.comment);
			WeShopDetailPageView.getCommentAdapter(owner.parent.detailView).notifyDataSetChanged();
		} else {
			WeShopDetailPageView.getDetailData(owner.parent.detailView).commentSection.comments.add(0, item.comment);
			WeShopDetailPageView.getCommentAdapter(owner.parent.detailView).notifyDataSetChanged();
		}
		// Switches tab only after the list holds the new comment.
		owner.parent.detailView.setTab(0);
	}
}
