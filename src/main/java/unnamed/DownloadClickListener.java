/*
 * On confirmation, starts an ACTION_VIEW intent for the stored address from the owner's activity,
 * so the system picks an app to handle it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Confirmed download: hands the address to the system. */
final class DownloadClickListener implements DialogInterface.OnClickListener {
	private DownloadConfirmListener owner;
	private String url;

	DownloadClickListener(DownloadConfirmListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
