package unnamed;

import android.content.DialogInterface;

/** Closes the dialog showing a page's JavaScript alert. */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	/**
	 * The client argument is not kept; which is ignored on click.
	 */
	JsAlertOkListener(FileChooserChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
