/*
 * Runnable that calls the activity's coupon load when run, the same call the refresh runnable
 * makes.
 */
package unnamed;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
	
	private MyCouponActivity activity;
	
	public CouponReloadRunnable(MyCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}
