/*
 * Flips the "NoOptimize" preference between 0 and 1, relabels the menu item and reloads the
 * content from page 1.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.ContentShowView;

public final class ToggleOptimizeMenuListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public ToggleOptimizeMenuListener(ContentShowView contentShowView) {
		view=contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		SharedPreferences sp = view.context.getSharedPreferences("htmlshow", 0);
		android.content.SharedPreferences.Editor editor = sp.edit();
		// The stored default is 0, so the first toggle stores 1. LoadContentRunnable passes this
		// value into its content request.
		int j = (1 + sp.getInt("NoOptimize", 0)) % 2;
		editor.putInt("NoOptimize", j);
		editor.commit();
		menuitem.setTitle(j != 0 ? view.context
				.getString(R.string.setting_disp_optimize) : view.context
				.getString(R.string.setting_disp_normal));
		// A new thread is used because LoadContentRunnable makes a blocking network call.
		view.CurrentPage = 1;
		(new Thread(view.loadContent)).start();
		return false;
	}
}
