package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.MyCouponActivity;
import cn.zhui.client3783507.R;

/**
 * Hides the progress dialog and shows the server's status message in a short toast; without a
 * response (the request failed) the general failure message.
 */
final class CouponDrawFailureTask implements Runnable {
	
	private CouponDrawTask parent;
	private DrawCouponResponse response;

	
	CouponDrawFailureTask(CouponDrawTask parent, DrawCouponResponse response) {
		this.parent = parent;
		this.response = response;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(parent.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(parent.activity), response == null
				? parent.activity.getString(R.string.service_loading_error) : response.status.message, Toast.LENGTH_SHORT).show();
	}

}
