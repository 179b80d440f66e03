/*
 * Shows a dialog listing the titles of the config's actions and launches the one picked. The
 * dialog also offers quit, handled by QuitDialogListener, and cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client3783507.HtmlModeActivity;
import cn.zhui.client3783507.R;

/** The menu: the home actions to pick from, and quit. */
final class HtmlMenuClickListener implements View.OnClickListener {
	final HtmlModeInitTask task;

	HtmlMenuClickListener(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		final HtmlModeActivity activity = task.host.activity;
		// titles has the same order and length as config.items, so the dialog's index "which"
		// picks the matching action.
		String[] titles = new String[activity.config.items.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = activity.config.items.get(i).title;
		}
		new AlertDialog.Builder(activity).setTitle(R.string.menu)
				.setItems(titles, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The index is looked up in config.items when the item is tapped, not when
						// the dialog was built.
						ActionLauncher.launch(activity, activity.config.items.get(which), null);
					}
				}).setPositiveButton(R.string.html_quit, new QuitDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
