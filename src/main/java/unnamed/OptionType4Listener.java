/*
 * About row listener: a click shows a dialog titled with the app name, whose message is the
 * current-version label, a full-width colon and the version name; OK only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3783507.R;

/** About row: the app's name and version. */
final class OptionType4Listener implements View.OnClickListener {
	private OptionAdapter owner;

	OptionType4Listener(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(owner.activity)
			.setTitle(R.string.app_name)
			.setMessage(owner.activity.getString(R.string.current_version) + "："
					+ owner.activity.getString(R.string.version_name))
			.setPositiveButton(R.string.ok, null)
			.show();
	}
}
