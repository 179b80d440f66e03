/*
 * Shows a confirmation dialog titled with the app name. OK is handled by QuitDialogOkListener, and
 * cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3783507.R;

/** Asks before quitting the app. */
final class HtmlQuitClickListener implements View.OnClickListener {
	final HtmlModeInitTask task;

	HtmlQuitClickListener(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(task.host.activity).setTitle(R.string.app_name)
				.setMessage(R.string.html_quit_message)
				.setPositiveButton(R.string.ok, new QuitDialogOkListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
