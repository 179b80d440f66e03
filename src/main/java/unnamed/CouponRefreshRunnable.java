/*
 * Runnable that asks the activity to load its coupons again when run.
 */
package unnamed;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable {
	
	private MyCouponActivity activity;
	
	public CouponRefreshRunnable(MyCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}
