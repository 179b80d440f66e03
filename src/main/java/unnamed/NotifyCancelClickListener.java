/*
 * Cancel button listener for the update dialog; a click only dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NotifyCancelClickListener implements DialogInterface.OnClickListener {
	NotifyCancelClickListener(UpdateDialogRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
