/*
 * Fetches the content for the view's current action and page on a background thread, then hands
 * the result to the UI handler. The loading flag on the view keeps a second run from starting
 * while one is in progress. Page 1 starts a new HTML buffer, and the NoOptimize and NightMode
 * preferences are read before the request.
 */
package unnamed;

import cn.zhui.client3783507.view.ContentShowView;

public final class LoadContentRunnable implements Runnable {
	final ContentShowView view;

	public LoadContentRunnable(ContentShowView contentShowView) {
		view = contentShowView;
	}

	@Override
	public final void run() {
		try {
			if (!view.loading) {
				ApiClient.logDebug("ZhuiDebug",
						"screenwidth" + view.screenwidth + ":");
				view.loading = true;
				// Later pages keep the existing buffer, so only page 1 discards earlier content.
				if (view.CurrentPage == 1)
					view.webcontent = new StringBuilder();
				int NoOptimize = view.prefs.getInt("NoOptimize", 0);
				view.NightMode = view.prefs.getBoolean("NightMode",
						false);
				view.contentshowInfo = ApiClient.getContentShow(view.context,
						view.actionItem.actionType, view.actionItem.actionId, view.url,
						view.actionItem.actionParam, view.CurrentPage, NoOptimize,
						view.NavID, view.Refresh, view.screenwidth,
						view.actionItem, view.Refresh == "1");
				// The refresh flag is reset to "0" after the request, so only the next load after
				// a refresh asks for one.
				view.Refresh = "0";
				view.progressDialog.dismiss();
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				// A failed response is passed to GetActionDialog, which builds the dialog of
				// actions for that response.
				if (!view.contentshowInfo.response.success) {
					view.progressDialog.dismiss();
					ApiResponse responseObj = view.contentshowInfo.response;
					view.GetActionDialog(view.context, responseObj);
				} else {
					// The result is displayed by ContentShownRunnable on the handler's thread,
					// because it touches views.
					view.mHandler.post(new ContentShownRunnable(this));
					view.loading = false;
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			// The flag is cleared so that a later run can start again.
			view.loading = false;
			view.progressDialog.dismiss();
			view.mHandler.post(new LoadErrorRunnable(this,
					exception));
		}
	}
}
