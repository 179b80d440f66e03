/*
 * Runs off the UI thread to fetch one page of the full-list view. It marks the view as loading,
 * stores the result and clears the initial-load flag. A failed status posts a runnable that shows
 * the server message, while success hands off to the view's postResult. A thrown exception clears
 * the loading flag and posts an error runnable.
 */
package unnamed;

import cn.zhui.client3783507.view.CListFullView;

public final class FullListFetchRunnable implements Runnable {
	/**
	 * Package-visible so the posted runnables can reach the view through this object.
	 */
	final CListFullView fullView;
	
	public FullListFetchRunnable(CListFullView fullView) {
		this.fullView = fullView;
	}
	
	@Override
	public final void run() {
		// The loading flag is raised before the request, so the scroll listener will not start a
		// second fetch meanwhile.
		CListFullView.setLoading(fullView, true);
		try {
			CListFullView.setResult(fullView, ApiClient.fetchList(CListFullView.getHostContext(fullView), CListFullView.getRequest(fullView), "", CListFullView.getPage(fullView), 0, CListFullView.getRequestExtra(fullView)));
            CListFullView.setInitialLoad(fullView, false);
			if (!CListFullView.getResult(fullView).status.success) {
				ApiResponse apiData = CListFullView.getResult(fullView).status;
				String message = CListFullView.getResult(fullView).status.message;
				// The status and message are read here and posted, because list UI changes must
				// run on the handler's thread.
				CListFullView.getUiHandler(fullView).post(
						new FullListPostRunnable(this, apiData, message));
			} else {
				CListFullView.postResult(fullView);
			}
		} catch (Exception e) {
			// The flag is cleared before the error is posted, so scrolling can try again.
			CListFullView.setLoading(fullView, false);
			CListFullView.getUiHandler(fullView).post(new FullListErrorRunnable(this, e));
		}
	}
}
