/*
 * Dialog button handler that closes the dialog and ends the payment activity, returning the
 * action's uiControl value as the result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.PaylistActivity;

public final class PayExitListener implements DialogInterface.OnClickListener {
	
	private PaylistActivity activity;
	
	public PayExitListener(PaylistActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.action.uiControl);
		activity.finish();
	}
}
