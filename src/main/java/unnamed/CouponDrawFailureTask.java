package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.MyCouponActivity;

/**
 * Hides the progress dialog and shows the server's status message in a short toast.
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
		Toast.makeText(MyCouponActivity.getContext(parent.activity), response.status.message, 0).show();
	}

}
