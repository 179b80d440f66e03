/*
 * Toggles the menu bar's menu on any click of the view this listener is attached to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener{
	private BaseMenuBar menuBar;
	
	public MenuBarClickListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	};
	
	@Override
	public final void onClick(View v) {
		menuBar.toggleMenu();
	}

}
