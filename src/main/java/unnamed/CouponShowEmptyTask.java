/*
 * Posted by the coupon load job when the filtered list is null or empty; it swaps the list view
 * for the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.MyCouponActivity;

final class CouponShowEmptyTask implements Runnable {

	private CouponLoadTask parent;
	CouponShowEmptyTask(CouponLoadTask parent) { 
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getListView(parent.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.VISIBLE);
	}
}
