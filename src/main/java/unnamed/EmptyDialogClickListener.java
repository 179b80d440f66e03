/*
 * Dialog button listener whose click does nothing; the login view passed in is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopLoginView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	public EmptyDialogClickListener(WeShopLoginView loginView) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
