package unnamed;

import android.view.View;

/** A server menu entry: closes the menu and runs the entry's action. */
final class MenuItemClickListener implements View.OnClickListener {
	private MenuListAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(MenuListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Closes the menu first, then runs the item's action from the adapter's activity.
		adapter.menuBar.toggleMenu();
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
