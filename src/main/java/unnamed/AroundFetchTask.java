package unnamed;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopAroundView;

/**
 * Background fetch of 10 shops for the current page. City id 0 is used when no city is selected;
 * results are appended to the shop list.
 */
public final class AroundFetchTask implements Runnable {
	public AroundFetchTask(WeShopAroundView shopAroundView) {
		aroundView = shopAroundView;
	}
	private WeShopAroundView aroundView;
	@Override
	public final void run() {
        // Set before the network call so the scroll listener will not start a second fetch.
        WeShopAroundView.setLoading(aroundView, true);
        try {
		if (WeShopAroundView.getSelectedCity(aroundView) != null) {
			BaseActivity activity = WeShopAroundView.getHostActivity(aroundView);
			String url = WeShopAroundView.getCurrentAction(aroundView).serverUrl;
			WeShopAroundView.setShopResult(aroundView, AppUtils.fetchAroundShops(activity,
							WeShopAroundView.getSelectedCity(aroundView).id,
							WeShopAroundView.getKeyword(aroundView),
							WeShopAroundView.getCurrentPage(aroundView),
							10));
		} else {
			BaseActivity activity = WeShopAroundView.getHostActivity(aroundView);
			String url = WeShopAroundView.getCurrentAction(aroundView).serverUrl;
			WeShopAroundView.setShopResult(aroundView, AppUtils.fetchAroundShops(activity,
					0,
					WeShopAroundView.getKeyword(aroundView),
					WeShopAroundView.getCurrentPage(aroundView),
					10));
		}
		// On success, paging must be non-null or the exception is only logged and no UI update is
		// posted.
		if (WeShopAroundView.getShopResult(aroundView).status.success) {
			WeShopAroundView.setCurrentPage(aroundView, WeShopAroundView.getShopResult(aroundView).paging.currentPage);
			WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getShopResult(aroundView).paging.pageCount);
			if (WeShopAroundView.getShopResult(aroundView) != null && WeShopAroundView.getShopResult(aroundView).shops.size() > 0) {
				for (int i = 0; i < WeShopAroundView.getShopResult(aroundView).shops.size(); i++) {
					// Shops are appended, not replaced. Callers that start a new search clear the
					// list and reset the page to 1 first.
					WeShopAroundView.getShops(aroundView).add(WeShopAroundView.getShopResult(aroundView).shops.get(i));
				}
			} 
		}
		// Hands off to the UI step, which is reached even when the status is unsuccessful.
		WeShopAroundView.notifyShopsLoaded(aroundView);
      }catch(Exception e) {
    	e.printStackTrace();
    }
	}
}
