/*
 * Loadable that answers load() by calling ModulePageView.refresh on the page it was built with.
 */
package unnamed;

import cn.zhui.client3783507.view.ModulePageView;

public final class ModuleReloadCallback implements Loadable {

	private ModulePageView view;
	
	public ModuleReloadCallback(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void load() {
		ModulePageView.refresh(view);
	}
}
