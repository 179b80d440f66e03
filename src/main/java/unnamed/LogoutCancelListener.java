/*
 * Cancel button of the log-out confirmation; a click only dismisses the dialog and logs nothing
 * out.
 */
package unnamed;

import android.content.DialogInterface;

/** Leaves logging out: closes the dialog. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	private LoginPromptListener parent;

	LogoutCancelListener(LoginPromptListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
