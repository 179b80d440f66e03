/*
 * Background job that fetches the user's coupon list and stores it as the activity's filtered
 * coupons. It then posts either the list view or the empty view to the activity's handler.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponLoadTask implements Runnable {
	
	final MyCouponActivity activity;
	
	public CouponLoadTask(MyCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {

		try {
			Context context = MyCouponActivity.getContext(activity);
			String url = ApiConfig.getServerUrl(context, "");
			url += "/weshop/coupon/wsusercouponlist.json?ft=-2" + ApiConfig.getCommonParams(context);
			CouponListResponse couponRsp = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
			// An unsuccessful reply posts nothing, so the views keep their current state. The same
			// holds when an exception is caught below.
			if (couponRsp.status.success) {
				MyCouponActivity.setFilteredCoupons(activity, couponRsp.coupons);

				if (MyCouponActivity.getFilteredCoupons(activity) != null && MyCouponActivity.getFilteredCoupons(activity).size() > 0) {
					MyCouponActivity.getHandler(activity).post(new CouponShowListTask(this));
					
				} else { 
					
					MyCouponActivity.getHandler(activity).post(new CouponShowEmptyTask(this));
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}
}
