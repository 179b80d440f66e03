/*
 * A refresh callback used for retry; it reloads the full-list view whenever it fires.
 */
package unnamed;

import cn.zhui.client3783507.view.CListFullView;

public final class FullListRetryListener implements WeiboPageRefreshCallback {
	private CListFullView fullView;

	public FullListRetryListener(CListFullView fullView) {
		this.fullView = fullView;
	}

	@Override
	public final void onRefresh() {
		CListFullView.reload(fullView);
	}
}
