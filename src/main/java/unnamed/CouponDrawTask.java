package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client3783507.MyCouponActivity;

/**
 * Claims a coupon by its key, then posts either the draw result or the server's message.
 */
public final class CouponDrawTask implements Runnable {
	
	final MyCouponActivity activity;
	private String couponKey;

	public CouponDrawTask(MyCouponActivity activity, String couponKey) {
		super();
		this.activity = activity;
		this.couponKey = couponKey;
	}

	@Override
	public final void run() {

		try {
			Context context = MyCouponActivity.getContext(activity);
			// the key is typed in by the user, so it is encoded before going into the query
			String key = couponKey == null ? null : URLEncoder.encode(couponKey, "UTF-8");
			String url = ApiConfig.getServerUrl(context, "");
			// A null key is appended as the text "null".
			url += "/weshop/coupon/WsDrawCoupon.json?key=" + key + ApiConfig.getCommonParams(context);

			DrawCouponResponse rsp = new DrawCouponResponse(HttpClient.request(context, url, 0, true, false));
			if (rsp.status.success) {
				MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessTask(this, rsp));
			} else { MyCouponActivity.getHandler(activity).post(new CouponDrawFailureTask(this, rsp)); }
		} catch (Exception e) {
			e.printStackTrace();
			// A failed request is shown as a refused draw, which also closes the progress dialog.
			MyCouponActivity.getHandler(activity).post(new CouponDrawFailureTask(this, null));
		}
	}
}
