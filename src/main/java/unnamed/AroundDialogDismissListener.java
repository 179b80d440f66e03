/*
 * Dialog button listener that only closes the dialog; the view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopAroundView;

public final class AroundDialogDismissListener implements DialogInterface.OnClickListener {
	public AroundDialogDismissListener(WeShopAroundView shopAroundView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
