/*
 * Runs the menu bar's refresh callback if one is set; without one, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.BaseMenuBar;

final class MenuRefreshClickListener implements View.OnClickListener {
	private MenuListAdapter adapter;

	MenuRefreshClickListener(MenuListAdapter adapter) {
		this.adapter = adapter;
	};
	
	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getRefreshCallback(adapter.menuBar) != null) {
			BaseMenuBar.getRefreshCallback(adapter.menuBar).onRefresh();
		}
	}

}
