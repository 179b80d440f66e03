/*
 * Log-out row listener: a click opens a confirmation dialog on the options adapter's activity, and
 * only its OK button hands on to LogoutConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3783507.R;

/** Log out row: asks before logging out. */
final class LogoutDialogHolder implements View.OnClickListener {
	final OptionAdapter owner;

	LogoutDialogHolder(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The confirm listener receives this holder and reaches owner through the package-visible
		// field; cancel has no listener and only closes the dialog.
		new AlertDialog.Builder(owner.activity)
			.setIcon(R.drawable.dialog_icon)
			.setTitle(R.string.note_title)
			.setMessage(R.string.logout_confirm)
			.setPositiveButton(R.string.ok, new LogoutConfirmListener(this))
			.setNegativeButton(R.string.cancel, null)
			.show();
	}
}
