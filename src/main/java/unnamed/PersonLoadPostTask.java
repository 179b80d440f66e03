/*
 * Carries a failed ApiResponse from PersonLoadTask to the content view's thread, where the page
 * view's showResult presents it in the page's activity.
 */
package unnamed;

import cn.zhui.client3783507.view.PersonDetailPageView;

final class PersonLoadPostTask implements Runnable {
	private PersonLoadTask task;
	private ApiResponse loadResult;

	PersonLoadPostTask(PersonLoadTask task, ApiResponse loadResult) {
		this.task = task;
		this.loadResult = loadResult;
	}

	@Override
	public final void run() {
		task.view.showResult(PersonDetailPageView.getActivity(task.view),
				loadResult);
	}
}
