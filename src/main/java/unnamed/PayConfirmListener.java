/*
 * Asks the user to confirm that payment is finished. OK hands over to PayDoneDialogListener;
 * Cancel has no listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.WeShopPayActivity;

public final class PayConfirmListener implements View.OnClickListener {
	
	/**
	 * Package-visible so PayDoneDialogListener can set the result and start activities on it.
	 */
	final WeShopPayActivity activity;
	
	public PayConfirmListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(this.activity)
			.setIcon(R.drawable.dialog_icon)
			.setTitle(R.string.note_title)
			.setMessage(R.string.wepay_complete)
			.setPositiveButton(R.string.ok, new PayDoneDialogListener(this))
			.setNegativeButton(R.string.cancel, null)
			.show();
	}
}
