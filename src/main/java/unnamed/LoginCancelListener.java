/*
 * Cancel button of the login offer; a click only dismisses the dialog it is attached to and starts
 * no login.
 */
package unnamed;

import android.content.DialogInterface;

/** Leaves the login offer: closes the dialog. */
final class LoginCancelListener implements DialogInterface.OnClickListener {
	private LoginPromptListener parent;

	LoginCancelListener(LoginPromptListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
