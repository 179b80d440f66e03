/*
 * Posted by the paging job so that the activity rebuilds its coupon list on the handler's thread.
 */
package unnamed;

import cn.zhui.client3783507.MyCouponActivity;

final class CouponRefreshListTask implements Runnable {
	
	private CouponPageTask parent;
	
	CouponRefreshListTask(CouponPageTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.refreshList(parent.activity);
	}
}
