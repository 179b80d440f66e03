/*
 * Runs on the activity's handler after a successful draw. It closes the progress dialog, then
 * hands the response's result to the activity for display.
 */
package unnamed;

import cn.zhui.client3783507.MyCouponActivity;

final class CouponDrawSuccessTask implements Runnable {
	
	private CouponDrawTask parent;
	private DrawCouponResponse response;

	
	CouponDrawSuccessTask(CouponDrawTask parent, DrawCouponResponse response) {
		this.parent = parent;
		this.response = response;
	}
	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(parent.activity).dismiss();
		MyCouponActivity.showDrawResult(parent.activity, response.result);
	}

}
