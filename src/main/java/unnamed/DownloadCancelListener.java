package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** No to a web view's download question: nothing is downloaded. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	public DownloadCancelListener(DownloadListener listener) {
	}

	/**
	 * Dismisses only, and the listener passed in is never stored.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
