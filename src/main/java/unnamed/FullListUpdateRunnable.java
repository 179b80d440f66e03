/*
 * Runs on the UI thread after a successful fetch and merges the result into the view's lists. A
 * reload clears both stored lists, while a later page keeps them. New grid items are appended, or
 * image entries if the result has no grid items. From page 2 on the current adapter is updated,
 * and on page 1 a fresh adapter is installed. It ends by stopping the refresh and clearing the
 * loading flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListFullView;

import java.util.ArrayList;

public final class FullListUpdateRunnable implements Runnable {
	private CListFullView fullView;

	public FullListUpdateRunnable(CListFullView fullView) {
		this.fullView = fullView;
	}

	@Override
	public final void run() {
		CListFullView.getFooterView(fullView).setVisibility(View.GONE);
		// Clear-on-load is true for reloads and is set false by the scroll listener before a
		// next-page fetch.
		if (CListFullView.isClearOnLoad(fullView)) {
			CListFullView.getGridItems(fullView).clear();
			CListFullView.getImageEntries(fullView).clear();
		} else {
			// When the last stored item is a load-more placeholder and there is only one page, the
			// adapter is rebound to the stored list and notified before anything new is added.
			if (CListFullView.getGridItems(fullView).size() > 0 && CListFullView.getGridItems(fullView).get(CListFullView.getGridItems(fullView).size() - 1) instanceof GridLoadMoreItem
					&& CListFullView.getPageCount(fullView) == 1) {
				GridItemListAdapter adapter = (GridItemListAdapter) CListFullView.getListView(fullView).getAdapter();
				adapter.items = CListFullView.getGridItems(fullView);
				adapter.notifyDataSetChanged();
			}
			if (CListFullView.getImageEntries(fullView).size() > 0 && CListFullView.getImageEntries(fullView).get(CListFullView.getImageEntries(fullView).size() - 1) instanceof ImageLoadMoreItem
					&& CListFullView.getPageCount(fullView) == 1) {
				ImageEntryAdapter adapter = (ImageEntryAdapter) CListFullView.getListView(fullView).getAdapter();
				adapter.items = CListFullView.getImageEntries(fullView);
				adapter.notifyDataSetChanged();
			}
		}

		// Grid items take precedence; image entries are looked at only when the result has no grid
		// items.
		if (CListFullView.getResult(fullView).gridItems.size() > 0) {
			for (GridItem item : (ArrayList<GridItem>) CListFullView.getResult(fullView).gridItems) {
				CListFullView.getGridItems(fullView).add(item);
			}
			// Pages after the first reuse the adapter already set; if it is a different adapter
			// type, the cast throws and the catch skips the update.
			if (CListFullView.getPage(fullView) > 1) {
				try {
					GridItemListAdapter adapter = (GridItemListAdapter) CListFullView.getListView(fullView).getAdapter();
					adapter.items = CListFullView.getGridItems(fullView);
					adapter.notifyDataSetChanged();
				} catch (Exception ignore) {
				}
			} else {
				// The new adapter shares the stored list, so later appends show through it after a
				// notify.
				CListFullView.getListView(fullView).setAdapter(
						new GridItemListAdapter(fullView, CListFullView.getHostContext(fullView), CListFullView.getPageItem(fullView), CListFullView.getGridItems(fullView)));
			}
		} else if (CListFullView.getResult(fullView).imageEntries.size() > 0) {
			for (ImageEntry entry : (ArrayList<ImageEntry>) CListFullView.getResult(fullView).imageEntries) {
				CListFullView.getImageEntries(fullView).add(entry);
			}
			if (CListFullView.getPage(fullView) > 1) {
				try {
					ImageEntryAdapter adapter = (ImageEntryAdapter) CListFullView.getListView(fullView).getAdapter();
					adapter.items = CListFullView.getImageEntries(fullView);
					adapter.notifyDataSetChanged();
				} catch (Exception ignore) {
				}
			} else {
				CListFullView.getListView(fullView).setAdapter(
						new ImageEntryAdapter(fullView, CListFullView.getHostContext(fullView), CListFullView.getPageItem(fullView), CListFullView.getImageEntries(fullView)));
			}
		}
		// Loading is cleared last, so the scroll listener can start the next page only after the
		// lists are updated.
		CListFullView.finishRefresh(fullView);
		CListFullView.setLoading(fullView, false);
	}

}
