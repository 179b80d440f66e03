package unnamed;

import android.content.DialogInterface;

/** Closes the "no further divisions" dialog. */
final class CityEmptyDialogListener implements DialogInterface.OnClickListener {
	CityEmptyDialogListener(CityLoadTask task) {
	}

	/**
	 * Does nothing; a dialog button closes the dialog by itself.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
