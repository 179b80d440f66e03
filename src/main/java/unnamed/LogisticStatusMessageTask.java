/*
 * Shows the failed logistics response's status message through the logistics view's showMessage,
 * using the view's activity.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopLogisticView;

final class LogisticStatusMessageTask implements Runnable {
	private LogisticUpdateTask task;

	LogisticStatusMessageTask(final LogisticUpdateTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopLogisticView.showMessage(task.outer.parent.logisticView, WeShopLogisticView
				.getActivity(task.outer.parent.logisticView), task.response.status.message);
	}

}
