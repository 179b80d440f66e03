/*
 * Carries a failed ApiResponse from the loading thread to the UI thread, where the page view's
 * showResult presents it in the page's activity.
 */
package unnamed;

import cn.zhui.client3783507.view.ModulePageView;

final class ModuleLoadPostTask implements Runnable {
	
	private ModuleLoadTask task;
	private ApiResponse item;
	
	ModuleLoadPostTask(ModuleLoadTask task, ApiResponse item) {
		this.task = task;
		this.item = item;
	}
	
	@Override
	public final void run() {
		task.view.showResult(ModulePageView.getActivity(task.view), item);
	}
}
