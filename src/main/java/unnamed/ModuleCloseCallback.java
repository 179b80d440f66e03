/*
 * Behaves like ModuleBackCallback: a refresh request on the module page calls ModulePageView.back
 * instead of reloading.
 */
package unnamed;

import cn.zhui.client3783507.view.ModulePageView;

public final class ModuleCloseCallback implements WeiboPageRefreshCallback {

	private ModulePageView view;
	
	public ModuleCloseCallback(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		ModulePageView.back(view);
	}
}
