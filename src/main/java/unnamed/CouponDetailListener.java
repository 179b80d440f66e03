/*
 * Opens the detail view for the coupon a type 1 or 3 detail row was bound to, passing that
 * coupon's id to MyCouponActivity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.MyCouponActivity;

final class CouponDetailListener implements View.OnClickListener {
	
	private CouponAdapter adapter;
	private CouponItem coupon;
	
	CouponDetailListener(CouponAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.showCouponDetail(this.adapter.activity, coupon.id);
	}
}
