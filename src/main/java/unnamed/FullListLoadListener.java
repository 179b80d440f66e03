/*
 * A refresh callback that reloads the full-list view whenever it fires.
 */
package unnamed;

import cn.zhui.client3783507.view.CListFullView;

public final class FullListLoadListener implements WeiboPageRefreshCallback {
	private CListFullView fullView;

	public FullListLoadListener(CListFullView fullView) {
		this.fullView = fullView;
	}

	@Override
	public final void onRefresh() {
		CListFullView.reload(fullView);
	}
}
