/*
 * Shows an AlertDialog with the update message on the options activity reached through
 * task.wrapper.owner; Download sends an ACTION_VIEW intent for downloadUrl, and Cancel only closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3783507.OptionListActivity;
import cn.zhui.client3783507.R;

/** Offers the newer version: Download opens its address. */
final class UpdateDialogPoster implements Runnable {
	private UpdateCheckTask task;
	private String message;
	private String downloadUrl;

	UpdateDialogPoster(UpdateCheckTask task, String message, String downloadUrl) {
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void run() {
		OptionListActivity activity = task.wrapper.owner.activity;
		new AlertDialog.Builder(activity)
			.setTitle(R.string.update_check)
			.setMessage(message)
			.setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Uri.parse does no validation, so whatever address the server sent is what
					// the system is asked to open.
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
				}
			})
			.setNegativeButton(R.string.cancel, null)
			.show();
	}
}
