package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopLogisticView;

/**
 * Closes the dialog on any button; the view argument is not kept.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	public DismissDialogListener2(WeShopLogisticView logisticView) {
		
	}
	@Override public final void onClick(DialogInterface dialog1, int which) {
		dialog1.dismiss();
	}
}
