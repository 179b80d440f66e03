/*
 * Loads a module page's data off the UI thread and routes the outcome. A failed status is posted
 * as ModuleLoadPostTask, a thrown exception is posted as ModuleLoadErrorDialog, and success calls
 * onLoadFinished directly. Posted work goes through the view returned by getHandlerView.
 */
package unnamed;

import cn.zhui.client3783507.view.ModulePageView;

public final class ModuleLoadTask implements Runnable {
	final ModulePageView view;
	
	public ModuleLoadTask(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			// While another load holds the loading flag, a new run returns at once without
			// fetching.
			if (!ModulePageView.isLoading(view)) {
				ModulePageView.setLoading(view, true);
				ModulePageView.setResponse(view, ApiClient.fetchModulePage(ModulePageView.getActivity(view), ModulePageView.getUrl(view), 
						ModulePageView.getPostData(view)));
				// The status is read back from the page data after setResponse, not from the value
				// the fetch returned.
				if (!ModulePageView.getData(view).status.success) {
					ApiResponse loadResult = ModulePageView.getData(view).status;
					ModulePageView.getHandlerView(view).post(new ModuleLoadPostTask(this, loadResult));
				} else {
					ModulePageView.onLoadFinished(view);
					ModulePageView.getLoadingDialog(view).dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception clears the flag so a retry can run, and dismisses the loading dialog
			// before the error dialog is posted.
			ModulePageView.setLoading(view, false);
			ModulePageView.getLoadingDialog(view).dismiss();
			ModulePageView.getHandlerView(view).post(new ModuleLoadErrorDialog(this, e));
		}
	}
}
