package unnamed;

import cn.zhui.client3783507.view.WeShopAroundView;

/**
 * UI-thread follow-up to a fetch, with its own result. It creates or refreshes the shop adapter
 * and clears the loading flag.
 */
public final class AroundLoadRunnable implements Runnable {
	public AroundLoadRunnable(WeShopAroundView shopAroundView, AroundShopList result, int search) {
		aroundView = shopAroundView;
		this.result = result;
		this.search = search;
	}
	private WeShopAroundView aroundView;
	private final AroundShopList result;
	private final int search;
	@Override
	public final void run() {
		// A page of an earlier search is dropped; the fetch of the new search shows its own and
		// clears the loading flag.
		if (search != WeShopAroundView.getSearch(aroundView)) {
			return;
		}
		WeShopAroundView.setShopResult(aroundView, result);
		ApiClient.logDebug("AppDebug", "aroundShops.size()="+WeShopAroundView.getShops(aroundView).size());
		if (WeShopAroundView.getShopResult(aroundView).status.success) {
			// Paging is optional here, so a result without it keeps the current page values.
			if (WeShopAroundView.getShopResult(aroundView).paging != null) {
				WeShopAroundView.setCurrentPage(aroundView, WeShopAroundView.getShopResult(aroundView).paging.currentPage);
				WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getShopResult(aroundView).paging.pageCount);
			}
			for (int i = 0; i < WeShopAroundView.getShopResult(aroundView).shops.size(); i++) {
				// Shops are appended, not replaced, here on the main thread that the list reads
				// them on. Callers that start a new search clear the list and reset the page to 1
				// first.
				WeShopAroundView.getShops(aroundView).add(WeShopAroundView.getShopResult(aroundView).shops.get(i));
			}
			// The adapter is created once and wraps the same list object; later calls only notify
			// it.
			if (WeShopAroundView.getShopAdapter(aroundView) == null) {
				WeShopAroundView.setShopAdapter(aroundView,
						new AroundShopAdapter(aroundView,
								WeShopAroundView.getHostActivity(aroundView),
								WeShopAroundView.getScrollListener(aroundView),
								WeShopAroundView.getShops(aroundView),
								WeShopAroundView.getShopListView(aroundView)));
				WeShopAroundView.getShopListView(aroundView).setAdapter(WeShopAroundView.getShopAdapter(aroundView));
			} else {
				WeShopAroundView.getShopAdapter(aroundView).notifyDataSetChanged();
			}
			WeShopAroundView.getHostActivity(aroundView).setPageInfo(WeShopAroundView.getShopResult(aroundView).paging);
		} else {
			// A failed page is asked for again at the next scroll.
			WeShopAroundView.setCurrentPage(aroundView, Math.max(1, WeShopAroundView.getCurrentPage(aroundView) - 1));
			WeShopAroundView.showMessage(aroundView, WeShopAroundView.getHostActivity(aroundView), WeShopAroundView.getShopResult(aroundView).status.message);
		}
		// The loading flag is cleared either way, so a failed fetch does not block further paging.
		WeShopAroundView.setLoading(aroundView, false);
	}
}
