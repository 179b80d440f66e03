/*
 * Runs the payment status check on a new thread when a dialog button is pressed. It passes the
 * dialog along so the check can dismiss it once payment is confirmed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener {
	
	final WeShopPayActivity activity;
	final int index;
	
	public PayCheckDialogListener(WeShopPayActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new PayCheckTask(this, dialog)).start();
	}
}
