/*
 * Shows the status message carried by a pending item through the detail page's showMessage, using
 * the page's activity. It changes no comment data.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopDetailPageView;

final class DetailCommentFailedRunnable implements Runnable {
	private DetailCommentSendRunnable owner;
	private PendingItem item;
	DetailCommentFailedRunnable(DetailCommentSendRunnable owner, PendingItem item) {
		this.owner = owner;
		this.item = item;
	}
	public final void run() {
		WeShopDetailPageView.showMessage(owner.parent.detailView, WeShopDetailPageView.getActivity(owner.parent.detailView), item.status.message);
	}
}
