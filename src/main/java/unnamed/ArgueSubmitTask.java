package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * Background send of the argue message; the response is read from its StatusInfo node.
 */
final class ArgueSubmitTask implements Runnable {
	
	private ArgueSubmitListener parent;
	
	ArgueSubmitTask(ArgueSubmitListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			WeShopArgueActivity act = this.parent.activity;
			String orderParams = WeShopArgueActivity.getOrder(this.parent.activity).actionParam;
			String msg = WeShopArgueActivity.getMessageInput(this.parent.activity).getText().toString();
			// The message is URL-encoded; the order query string comes first, unencoded, joined
			// with &.
			String url = ApiConfig.getServerUrl(act, "") + "/weshop/order/WsOrderArgue." + ApiConfig.extension + "?" + orderParams + "&msg=" + URLEncoder.encode(msg) + ApiConfig.getCommonParams(act);
			ResponseNode elements = HttpClient.request(act, url, 0, true, false);
			ApiResponse rsp = new ApiResponse(elements.getJsonObject("StatusInfo"));
			// The dialog is dismissed from this worker thread; the Toast is shown on the UI thread.
			WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
			if (!rsp.success) {
				act.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(act, rsp.message, Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				// Result 60235 tells the caller the argument was sent.
				this.parent.activity.setResult(60235);
				this.parent.activity.finish();
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
			// A request that fails ends like a refused one: the dialog goes and the user is told.
			WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
			this.parent.activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(parent.activity, R.string.service_loading_error, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
