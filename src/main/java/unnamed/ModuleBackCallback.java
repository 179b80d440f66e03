/*
 * Refresh callback that sends the module page back through ModulePageView.back whenever a refresh
 * is requested.
 */
package unnamed;

import cn.zhui.client3783507.view.ModulePageView;

public final class ModuleBackCallback implements WeiboPageRefreshCallback {
	
	private ModulePageView view;
	
	public ModuleBackCallback(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		ModulePageView.back(view);
	}
}
