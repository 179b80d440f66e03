/*
 * On load, tells the grid view's adapter that its data changed, so its rows redraw.
 */
package unnamed;

import cn.zhui.client3783507.view.CListGridImgTxtView;

public final class GridRefreshListener implements Loadable {
	private CListGridImgTxtView gridView;

	public GridRefreshListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void load() {
		CListGridImgTxtView.getListAdapter(gridView).notifyDataSetChanged();
	}

}
