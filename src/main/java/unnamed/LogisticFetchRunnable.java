/*
 * Fetches tracking data for the selected parcel on a worker thread and closes the loading dialog.
 * It then posts to the view's UI handler either a LogisticUpdateTask with the response or a
 * message with the exception text.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable {
	LogisticFetchRunnable(LogisticItemClickListener logisticItemClickListener) {
		this.parent = logisticItemClickListener;
	}

	@Override
	public final void run() {
		try {
			LogisticResponse response = ApiClient.getLogistics(
					WeShopLogisticView.getActivity(this.parent.logisticView),
					this.parent.parcel.actionParam);
			// The dialog is dismissed on both success and failure; a failure's message is shown.
			WeShopLogisticView.getLoadingDialog(this.parent.logisticView).dismiss();
			// The response is applied by LogisticUpdateTask on the handler's thread, not on this
			// worker thread.
			WeShopLogisticView.getUiHandler(this.parent.logisticView).post(
					new LogisticUpdateTask(this, response));
		} catch (Exception e) {
			WeShopLogisticView.getLoadingDialog(this.parent.logisticView).dismiss();
			e.printStackTrace();
			WeShopLogisticView.getUiHandler(this.parent.logisticView).post(new Runnable() {
				public void run() {
					// The text shown is the exception's own message, which may be null.
					WeShopLogisticView.showMessage(parent.logisticView, WeShopLogisticView.getActivity(parent.logisticView), e.getMessage());
				}
			});
		}
	}

	final LogisticItemClickListener parent;
}
