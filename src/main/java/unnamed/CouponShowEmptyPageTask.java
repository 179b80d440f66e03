/*
 * Posted by the paging job when no coupons remain after merging. It hides the list view and shows
 * the empty view instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.MyCouponActivity;

final class CouponShowEmptyPageTask implements Runnable {
	
	private CouponPageTask parent;

	CouponShowEmptyPageTask(CouponPageTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getListView(parent.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.VISIBLE);
	}
}
