/*
 * Runs on the UI handler after a message is sent. It decides whether the new message shows its
 * send time and appends it to the view's message list. It then either creates the list adapter or
 * refreshes it and scrolls to the end, and finally clears the input bar.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

final class MessageAppendTask implements Runnable {
	private MessageSendTask task;
	private SendResult result;

	MessageAppendTask(final MessageSendTask task, final SendResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		try {
			// With no previous time stored, diff stays 0, so the gap in minutes is huge and the
			// time is kept.
			long diff = 0;
			if (WeShopMessageHistroyListView.getLastTime(task.owner.historyView) != null && !WeShopMessageHistroyListView
					.getLastTime(task.owner.historyView).equals("")) {
				final Date last = WeShopMessageHistroyListView.getDateFormat(task.owner.historyView)
						.parse(WeShopMessageHistroyListView.getLastTime(task.owner.historyView));
				diff = last.getTime();
			}

			final long minutes = (WeShopMessageHistroyListView.getDateFormat(task.owner.historyView).parse(
					result.item.sendTime).getTime() - diff) / 1000 / 60;

			// The real send time is stored before it may be blanked below, so the next message is
			// measured against it.
			WeShopMessageHistroyListView.setLastTime(task.owner.historyView, result.item.sendTime);

			// hide the time of a message sent within 20 minutes of the previous one
			if (minutes < 20)
				result.item.sendTime = "";
		} catch (final ParseException e) {
			// On a parse failure the send time is left as it is, and the message is still
			// appended.
			e.printStackTrace();
		}

		WeShopMessageHistroyListView.getMessages(task.owner.historyView).add(result.item);

		if (task.owner.historyView.adapter == null) {
			task.owner.historyView.adapter = new MessageListAdapter(task.owner.historyView,
					WeShopMessageHistroyListView.getActivity(task.owner.historyView), WeShopMessageHistroyListView
							.getMessages(task.owner.historyView));
			WeShopMessageHistroyListView.getMessageListView(task.owner.historyView)
					.setAdapter(task.owner.historyView.adapter);
		} else {
			task.owner.historyView.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getMessageListView(task.owner.historyView).setSelection(
					WeShopMessageHistroyListView.getMessages(task.owner.historyView).size() - 1);
		}

		WeShopMessageHistroyListView.getInputBar(task.owner.historyView).setMessage("");
	}
}
