/*
 * Loads the view's generated HTML into its web view, with network images blocked during the load.
 */
package unnamed;

import cn.zhui.client3783507.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {
	private ContentShowView view;

	public LoadDataRunnable(ContentShowView contentShowView) {
		view = contentShowView;
	}

	@Override
	public final void run() {
		try {
			// Blocking images lets the text render first. WebViewClientImpl.onPageFinished clears
			// this setting when a page finishes.
			view.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.logDebug("ZhuiDebug", "ReadyLoadData");
			// An empty base URL and history URL are passed with the HTML.
			view.webView.loadDataWithBaseURL("",
					view.getHtml(), "text/html",
					"utf-8", "");
			ApiClient.logDebug("ZhuiDebug", "StartLoadData");
		} catch (Exception exception) {
		}
	}
}
