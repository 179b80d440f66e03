package unnamed;

import android.view.View;

/** Menu "quit" entry: closes the menu and the screen it belongs to. */
final class MenuExtraClickListener implements View.OnClickListener {
	private MenuListAdapter adapter;

	MenuExtraClickListener(MenuListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// Closes the menu before finishing the screen it belongs to.
		adapter.menuBar.toggleMenu();
		adapter.activity.finish();
	}
}
