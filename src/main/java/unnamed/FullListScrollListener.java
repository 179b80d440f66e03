/*
 * Starts the next page fetch of the full-list view when the user scrolls to the bottom, if more
 * pages remain and nothing is loading.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListFullView;

public final class FullListScrollListener implements ScrollCallback {
	private CListFullView fullView;

	public FullListScrollListener(CListFullView fullView) {
		this.fullView = fullView;
	}

	@Override
	public final void onScroll(final int first, final int visibleItemCount, final int totalItemCount) {
		// The list must overflow the screen, its last row must be visible, and the first visible
		// row must differ from the last trigger. For example, 10 visible of 30 with first 20
		// triggers, and repeat callbacks at 20 are ignored.
		if (visibleItemCount < totalItemCount && (first + visibleItemCount == totalItemCount) && first != CListFullView.getLastFirstVisible(fullView)) {
			// The position is recorded before the page and loading checks, so the same position
			// will not retrigger even if those checks fail.
			CListFullView.setLastFirstVisible(fullView, first);
			if (CListFullView.getPage(fullView) < CListFullView.getPageCount(fullView)) {
				if (!CListFullView.isLoading(fullView)) {
					// Turning off clear-on-load makes the update runnable append the new page
					// instead of replacing the list.
					CListFullView.setClearOnLoad(fullView, false);
					CListFullView.nextPage(fullView);
					CListFullView.getFooterView(fullView).setVisibility(View.VISIBLE);
					new Thread(CListFullView.getFetchRunnable(fullView)).start();
				}
			}
		}
	}

}
