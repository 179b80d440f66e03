/*
 * Closes the menu, then returns to the main activity. CLEAR_TOP with SINGLE_TOP finishes the
 * activities above an existing main instance and reuses that instance instead of creating a new
 * one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.main;

final class MenuHomeClickListener implements View.OnClickListener {
	private MenuListAdapter adapter;
	
	MenuHomeClickListener(MenuListAdapter adapter) {
		this.adapter = adapter;
	};

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		Intent intent = new Intent(adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
