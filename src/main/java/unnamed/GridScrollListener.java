/*
 * Starts the next page fetch of the grid view, behind a progress dialog, when the user scrolls to
 * the bottom and more pages remain.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3783507.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView gridView;

	public GridScrollListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// The list must overflow the screen, its last row must be visible, and the first visible
		// row must differ from the last recorded one; 8 visible of 24 with first 16 passes.
		if (visibleItemCount < totalItemCount && (firstVisibleItem + visibleItemCount == totalItemCount) && firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(gridView)) {
			if (CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getPageCount(gridView)) {
				if (!CListGridImgTxtView.isLoading(gridView)) {
					// Unlike the full-list listener, the position is recorded only when a fetch
					// starts, so a bottom reached during loading can trigger later at the same
					// position.
					CListGridImgTxtView.setLastFirstVisible(gridView, firstVisibleItem);
					// Turning off list clearing makes the fetched page add to the current items.
					CListGridImgTxtView.setClearList(gridView, false);
					CListGridImgTxtView.nextPage(gridView);
					// The dialog is shown on the UI thread before the load task starts on its own
					// thread.
					CListGridImgTxtView.getProgressDialog(gridView).show();
					new Thread(CListGridImgTxtView.getLoadTask(gridView)).start();
				}
			}
		}
	}

}
