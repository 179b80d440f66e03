/*
 * Flips the "NightMode" preference, relabels the menu item and reloads the content from page 1 on
 * a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.ContentShowView;

public final class ToggleNightModeMenuListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public ToggleNightModeMenuListener(ContentShowView contentShowView) {
		view = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		SharedPreferences sp = view.context.getSharedPreferences("htmlshow", 0);
		android.content.SharedPreferences.Editor editor = sp.edit();
		boolean NightMode = sp.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !NightMode);
		editor.commit();
		// The title follows the new value. When night mode was off, it is now on and the
		// "withnight" string is shown.
		menuitem.setTitle(!NightMode ? view.context
				.getString(R.string.setting_disp_withnight) : view.context
				.getString(R.string.setting_disp_withoutnight));
		// Page 1 is needed because LoadContentRunnable clears the content buffer only for the
		// first page.
		view.CurrentPage = 1;
		(new Thread(view.loadContent)).start();
		return false;
	}

}
