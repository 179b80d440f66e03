package unnamed;

import cn.zhui.client3783507.view.WeShopDetailPageView;

final class ApplyPageDataRunnable implements Runnable {
	private DetailHolder owner;
	private PendingItem item;
	ApplyPageDataRunnable(DetailHolder owner, PendingItem item) {
		this.owner = owner;
		this.item = item;
	}
	public final void run() {
		// Shows the status message carried by the pending item on the detail view.
		WeShopDetailPageView.showMessage(owner.parent.detailView, WeShopDetailPageView.getActivity(owner.parent.detailView), item.status.message);
	}
}
