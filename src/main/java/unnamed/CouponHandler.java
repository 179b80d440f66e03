/*
 * Refreshes the coupon screen on message code 1, which the accept and reject tasks send on
 * success; other codes do nothing extra.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponHandler extends Handler {
	private MyCouponActivity activity;
	
	public CouponHandler(MyCouponActivity a) {
		this.activity=a;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what==1) {
			MyCouponActivity.refresh(this.activity);
        }
        super.handleMessage(msg);
	}
}
