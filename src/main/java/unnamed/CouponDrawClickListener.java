/*
 * Click handler for the coupon-key dialog. A non-empty entry goes to the activity's draw routine,
 * and the dialog closes whether or not anything was typed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponDrawClickListener implements View.OnClickListener {
	
	private MyCouponActivity activity;
	private EditText text;
	private Dialog dialog;
	
	public CouponDrawClickListener(MyCouponActivity activity, EditText text, Dialog dialog) {
		super();
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if ((text.getText().length() > 0) && !text.getText().equals("")) {
			MyCouponActivity.drawCoupon(activity, text.getText().toString());
			
		}
		dialog.dismiss();
	}

}
