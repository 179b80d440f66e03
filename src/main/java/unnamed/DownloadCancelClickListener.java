/*
 * Dismisses the download confirmation dialog without starting anything; the owner passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	DownloadCancelClickListener(DownloadConfirmListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
