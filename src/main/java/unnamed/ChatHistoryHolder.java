/*
 * Handles the conversation's send button: if the input bar's text, once trimmed, is non-empty, it
 * starts a MessageSendTask on a new thread; whitespace-only input does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopMessageHistroyListView;

/** The send button of a conversation: an empty message sends nothing. */
public final class ChatHistoryHolder implements View.OnClickListener {
	final WeShopMessageHistroyListView historyView;

	public ChatHistoryHolder(WeShopMessageHistroyListView historyView) {
		this.historyView = historyView;
	}

	@Override
	public final void onClick(View view) {
		if (WeShopMessageHistroyListView.getInputBar(historyView).getMessage().trim().length() > 0) {
			new Thread(new MessageSendTask(this)).start();
		}
	}
}
