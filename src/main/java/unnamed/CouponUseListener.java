/*
 * Asks MyCouponActivity to use the coupon whose id was captured when a type 1 or 3 detail row was
 * bound.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.MyCouponActivity;

final class CouponUseListener implements View.OnClickListener {
	
	private CouponAdapter adapter;
	private CouponItem coupon;
	
	CouponUseListener(CouponAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.useCoupon(this.adapter.activity, coupon.id);
	}
}
