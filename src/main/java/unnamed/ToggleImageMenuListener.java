/*
 * Flips the "ShowImg" preference, relabels the menu item and reloads the content from page 1 on a
 * new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.ContentShowView;

public final class ToggleImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	public ToggleImageMenuListener(ContentShowView contentShowView) {
		view=contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		SharedPreferences sp = view.context.getSharedPreferences("htmlshow", 0);
		android.content.SharedPreferences.Editor editor = sp.edit();
		// (1 + x) % 2 swaps 0 and 1. The default of 1 means the first toggle stores 0.
		int j = (1 + sp.getInt("ShowImg", 1)) % 2;
		editor.putInt("ShowImg", j);
		// commit writes synchronously, so the new value is saved before the reload thread starts.
		editor.commit();
		menuitem.setTitle(j != 0 ? view.context
				.getString(R.string.setting_disp_withimg) : view.context
				.getString(R.string.setting_disp_withoutimg));
		// The reset makes LoadContentRunnable start a new HTML buffer instead of appending.
		view.CurrentPage = 1;
		(new Thread(view.loadContent)).start();
		return false;
	}

}
