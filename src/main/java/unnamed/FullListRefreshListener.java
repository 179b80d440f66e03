/*
 * On load, ends the refresh state of the full-list view.
 */
package unnamed;

import cn.zhui.client3783507.view.CListFullView;

public final class FullListRefreshListener implements Loadable {
	private CListFullView fullView;

	public FullListRefreshListener(CListFullView fullView) {
		this.fullView = fullView;
	}

	@Override
	public final void load() {
		CListFullView.finishRefresh(fullView);
	}
}
