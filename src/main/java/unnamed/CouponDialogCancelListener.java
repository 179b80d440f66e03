/*
 * Closes the given coupon dialog on any click; the activity passed to the constructor is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponDialogCancelListener implements View.OnClickListener {
	
	private Dialog dialog;
	
	public CouponDialogCancelListener(MyCouponActivity activity, Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}

}
