package unnamed;

import android.content.DialogInterface;

/** Closes the plugin dialog; the pay list stays for another choice. */
final class PayCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The pay task argument is not kept. Dismissing needs only the dialog.
	 */
	PayCancelListener(PayTask parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Nothing else happens, so the pay list behind the dialog stays open.
		dialog.dismiss();
	}
}
