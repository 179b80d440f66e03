/*
 * Opens a single-choice dialog for text size. It preselects the entry that matches the style
 * resource stored under "txtSize" in the "htmlshow" preferences.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView view;

	public TextSizeMenuListener(ContentShowView contentShowView) {
		view = contentShowView;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final boolean onMenuItemClick(MenuItem menuitem) {
		// When nothing is stored, the default is TextAppearance_Small, so index 0 is checked.
		int i = view.context.getSharedPreferences("htmlshow", 0)
				.getInt("txtSize", android.R.style.TextAppearance_Small);
		int j;
		// Style ids map to indexes: Small is 0 and Medium is 1. Any other stored id, such as
		// Large, falls to 2, the big entry.
		if (i == android.R.style.TextAppearance_Small) {
			j = 0;
		} else if (i == android.R.style.TextAppearance_Medium) {
			j = 1;
		} else {
			j = 2;
		}

		// The dialog is kept on the view, and TextSizeChoiceListener receives the chosen index.
		view.dialog = new android.app.AlertDialog.Builder(
				view.context)
				.setIcon(R.drawable.ic_action_view_download)
				.setTitle(R.string.setting_text_size)
				.setSingleChoiceItems(
						new CharSequence[] {
								view.context.getString(R.string.float_little),
								view.context.getString(R.string.float_middle),
								view.context.getString(R.string.float_big), },
						j, new TextSizeChoiceListener(this)).show();
		return false;
	}
}
