package unnamed;

import android.content.DialogInterface;

/** Closes the dialog that shows a failed city load. */
final class CityErrorDialogListener implements DialogInterface.OnClickListener {
	CityErrorDialogListener(CityLoadTask task) {
	}

	/**
	 * Does nothing; a dialog button closes the dialog by itself.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
