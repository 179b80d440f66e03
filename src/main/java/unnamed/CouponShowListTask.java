/*
 * Posted by the coupon load job when filtered coupons exist. It shows the list, hides the empty
 * view and binds a new adapter over the filtered coupons, replacing any earlier adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.MyCouponActivity;

final class CouponShowListTask implements Runnable {

	private CouponLoadTask parent;
	
	CouponShowListTask(CouponLoadTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getListView(parent.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.GONE);
		MyCouponActivity.getListView(parent.activity).setAdapter(new CouponAdapter(parent.activity,
				MyCouponActivity.getContext(parent.activity), MyCouponActivity.getFilteredCoupons(parent.activity)));
	}
}
