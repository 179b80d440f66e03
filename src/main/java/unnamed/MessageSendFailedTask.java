/*
 * Runs on the UI handler to show a failed send's status message, either the server's or the
 * no-network text, through the history view's showMessage.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopMessageHistroyListView;

final class MessageSendFailedTask implements Runnable {
	private MessageSendTask task;
	private SendResult result;

	MessageSendFailedTask(final MessageSendTask task, final SendResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopMessageHistroyListView.showMessage(task.owner.historyView, WeShopMessageHistroyListView
				.getActivity(task.owner.historyView), result.status.message);
	}
}
