/*
 * Runs on the detail page's handler after a failed comment deletion. It shows the server's message
 * through the page and leaves the comment in the list.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopDetailPageView;

final class ShowRemoveResultRunnable implements Runnable {
	private RemoveCommentRunnable parent;
	private ApiResponse result;

	ShowRemoveResultRunnable(RemoveCommentRunnable removeCommentRunnable,
			ApiResponse apiresponse) {
		this.parent = removeCommentRunnable;
		this.result = apiresponse;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(
				this.parent.listener.adapter.detailPageView,
				WeShopDetailPageView.getActivity(this.parent.listener.adapter.detailPageView),
				this.result.message);
	}
}
