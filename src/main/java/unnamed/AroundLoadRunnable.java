package unnamed;

import cn.zhui.client3783507.view.WeShopAroundView;

/**
 * UI-thread follow-up to a fetch. It creates or refreshes the shop adapter and clears the loading
 * flag.
 */
public final class AroundLoadRunnable implements Runnable {
	public AroundLoadRunnable(WeShopAroundView shopAroundView) {
		aroundView = shopAroundView;
	}
	private WeShopAroundView aroundView;
	@Override
	public final void run() {
		ApiClient.logDebug("AppDebug", "aroundShops.size()="+WeShopAroundView.getShops(aroundView).size());
		if (WeShopAroundView.getShopResult(aroundView).status.success) {
			// Paging is optional here, so a result without it keeps the current page values.
			if (WeShopAroundView.getShopResult(aroundView).paging != null) {
				WeShopAroundView.setCurrentPage(aroundView, WeShopAroundView.getShopResult(aroundView).paging.currentPage);
				WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getShopResult(aroundView).paging.pageCount);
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
			// The loading flag is cleared only on success, so a failed fetch keeps blocking
			// further paging.
			WeShopAroundView.setLoading(aroundView, false);
		} else {
			WeShopAroundView.showMessage(aroundView, WeShopAroundView.getHostActivity(aroundView), WeShopAroundView.getShopResult(aroundView).status.message);
		}
	}
}
