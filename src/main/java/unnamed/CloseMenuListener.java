/*
 * Closes the activity's options menu when the item is chosen, and returns false so normal menu
 * handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3783507.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public CloseMenuListener(ContentShowView contentShowView) {	
		view=contentShowView;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		view.context.closeOptionsMenu();
		return false;
	}

}
