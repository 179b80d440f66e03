package unnamed;

import android.content.DialogInterface;

/** Cancel of the HTML mode's exit dialog: stays in the app. */
final class CancelDialogListener implements DialogInterface.OnClickListener {
	/**
	 * The listener argument is not kept; only the dialog is cancelled.
	 */
	CancelDialogListener(HtmlDragTouchListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
