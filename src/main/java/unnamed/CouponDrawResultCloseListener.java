/*
 * Closes the given dialog on click and then asks the coupon activity to refresh, so the screen
 * reloads once the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponDrawResultCloseListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private Dialog dialog;
	
	public CouponDrawResultCloseListener(MyCouponActivity a, Dialog d) {
		this.activity=a;
		this.dialog=d;
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
		MyCouponActivity.refresh(this.activity);
	}
}
