/*
 * Button handler of the options list that opens the local settings screen from the adapter's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.LocalSettingsActivity;

final class SettingsButtonListener implements View.OnClickListener {
	
	private OptionAdapter parent;
	
	SettingsButtonListener(OptionAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(parent.activity, LocalSettingsActivity.class);
		parent.activity.startActivity(intent);
	}
}
