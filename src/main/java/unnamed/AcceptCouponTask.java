/*
 * Sends a coupon-accept request for one log id to the server on whatever thread runs this. On a
 * successful status it sends message code 1 to the activity's handler, the code CouponHandler
 * refreshes on.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3783507.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {
	private MyCouponActivity activity;
	private int logId;
	
	public AcceptCouponTask(MyCouponActivity a, int logId) {
		this.activity=a;
		this.logId=logId;
	}
	
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = ApiConfig.getServerUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + this.logId + ApiConfig.getCommonParams(context);
			ApiResponse r = new ApiResponse(HttpClient.request(context, url, 0, true, false).getJsonObject("StatusInfo"));
			// Failed statuses send nothing, and network or parse errors are only printed.
			if (r.success) {
				Message msg = new Message();
				msg.what=1;
				MyCouponActivity.getHandler(this.activity).sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
