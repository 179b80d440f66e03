/*
 * Reloads the content view's web view when a pull-to-refresh completes.
 */
package unnamed;

import cn.zhui.client3783507.view.ContentShowView;

public final class ReloadCallback implements WeiboPageRefreshCallback {
	private ContentShowView view;

	public ReloadCallback(ContentShowView contentShowView) {
		view=contentShowView;
	}

	@Override
	public final void onRefresh() {
		view.webView.reload();
	}
}
