/*
 * Sends the text in the history view's input bar to the server as a URL query. The outcome goes to
 * the view's UI handler as a MessageAppendTask on success or a MessageSendFailedTask otherwise, so
 * no views are touched here.
 */
package unnamed;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

import org.json.JSONObject;

public final class MessageSendTask implements Runnable {
	final ChatHistoryHolder owner;

	public MessageSendTask(final ChatHistoryHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			final BaseActivity activity = WeShopMessageHistroyListView.getActivity(owner.historyView);

			final String query = WeShopMessageHistroyListView.getSession(owner.historyView).authQuery;
			final String msg = WeShopMessageHistroyListView.getInputBar(owner.historyView).getMessage();

			// The URL is the server base, the add-message path with ApiConfig's extension, the
			// session's auth query, the URL-encoded message as Msg, and then the common
			// parameters.
			final String sendUrl = ApiConfig.getServerUrl(activity, "")
			+ "/weshop/user/WsMsgAdd." + ApiConfig.extension + "?" + query + "&Msg="
			+ URLEncoder.encode(msg) + ApiConfig.getCommonParams(activity);

			final SendResult response = new SendResult(HttpClient.request(
					activity, sendUrl, 0, true, false));
			if (response.status.success) {
				WeShopMessageHistroyListView.getUiHandler(owner.historyView).post(
						new MessageAppendTask(this, response));
			} else {
				WeShopMessageHistroyListView.getUiHandler(owner.historyView).post(
						new MessageSendFailedTask(this, response));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			// Any exception, including one raised while building the URL, becomes a result built
			// from an empty JSON object whose message is the no-network string.
			final SendResult failed = new SendResult(new ResponseNode(new JSONObject()));
			failed.status.message = WeShopMessageHistroyListView.getActivity(owner.historyView).getString(R.string.no_network);
			WeShopMessageHistroyListView.getUiHandler(owner.historyView).post(new MessageSendFailedTask(this, failed));
		}
	}
}
