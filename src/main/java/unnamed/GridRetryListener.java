/*
 * A refresh callback used for retry; it reloads the grid view whenever it fires.
 */
package unnamed;

import cn.zhui.client3783507.view.CListGridImgTxtView;

public final class GridRetryListener implements WeiboPageRefreshCallback {
	private CListGridImgTxtView gridView;

	public GridRetryListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onRefresh() {
		CListGridImgTxtView.reload(gridView);
	}
}
