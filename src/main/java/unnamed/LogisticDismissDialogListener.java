/*
 * Button listener for the logistics view's dialogs; a click only dismisses the dialog, and the
 * view argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopLogisticView;

public final class LogisticDismissDialogListener implements DialogInterface.OnClickListener {
	public LogisticDismissDialogListener(WeShopLogisticView logisticView) {
		
	}
	@Override public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
