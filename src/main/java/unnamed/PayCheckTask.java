/*
 * Asks the server whether the order is paid and reports the answer through the pay activity's
 * Handler. A success status together with the paid flag posts PayCompleteRunnable; any other
 * answer, or any exception, posts PayCheckFailedRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3783507.WeShopPayActivity;

final class PayCheckTask implements Runnable {
	
	final PayCheckDialogListener parent;
	/**
	 * Kept so PayCompleteRunnable can dismiss the dialog that started the check.
	 */
	final DialogInterface dialog;

	PayCheckTask(PayCheckDialogListener parent, DialogInterface dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		try {
			Context context = this.parent.activity;//获取是哪个activity的上下文
			long tid = WeShopPayActivity.getTid(this.parent.activity);
			String tids = WeShopPayActivity.getTids(this.parent.activity);
			// The query carries the single TID and the TIDs string together with the common
			// parameters.
			String url = ApiConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPayCheck." + ApiConfig.extension + "?TID=" + tid + "&TIDs=" + tids + ApiConfig.getCommonParams(context);
			ResponseNode items = HttpClient.request(context, url, 0, true, false);
			PayCheckResponse response = new PayCheckResponse(items);
			if (response.status.success && response.paid) {
				WeShopPayActivity.getHandler(this.parent.activity).post(new PayCompleteRunnable(this));
				return;
			}
			WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckFailedRunnable(this));
		}
		catch (Exception ex) {
			ex.printStackTrace();
			WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckFailedRunnable(this));
		}
	}
}
