/*
 * Closes the menu first, then starts OptionListActivity from the adapter's activity with the
 * isExtends extra set to true, the same extra the log-in and register rows send.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.OptionListActivity;

/** Menu "options" entry: closes the menu and opens the options. */
final class MenuOptionClickListener implements View.OnClickListener {
	private MenuListAdapter adapter;

	MenuOptionClickListener(MenuListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
