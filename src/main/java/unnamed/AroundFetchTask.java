package unnamed;

import org.json.JSONObject;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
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
        // The search this fetch belongs to; its page is dropped if a new search began meanwhile.
        int search = WeShopAroundView.getSearch(aroundView);
        AroundShopList result;
        try {
		if (WeShopAroundView.getSelectedCity(aroundView) != null) {
			BaseActivity activity = WeShopAroundView.getHostActivity(aroundView);
			result = AppUtils.fetchAroundShops(activity,
							WeShopAroundView.getSelectedCity(aroundView).id,
							WeShopAroundView.getKeyword(aroundView),
							WeShopAroundView.getCurrentPage(aroundView),
							10);
		} else {
			BaseActivity activity = WeShopAroundView.getHostActivity(aroundView);
			result = AppUtils.fetchAroundShops(activity,
					0,
					WeShopAroundView.getKeyword(aroundView),
					WeShopAroundView.getCurrentPage(aroundView),
					10);
		}
		// Paging is optional, as in the UI step; a result without it keeps the current page values.
		if (result.status.success && result.paging != null && search == WeShopAroundView.getSearch(aroundView)) {
			WeShopAroundView.setCurrentPage(aroundView, result.paging.currentPage);
			WeShopAroundView.setPageCount(aroundView, result.paging.pageCount);
		}
		// Hands off to the UI step, which appends the shops and is reached even when the status
		// is unsuccessful.
		WeShopAroundView.notifyShopsLoaded(aroundView, result, search);
      }catch(Exception e) {
    	e.printStackTrace();
    	// The UI step shows the failure as it shows a failed reply, and clears the loading flag.
    	result = new AroundShopList(new ResponseNode(new JSONObject()));
    	result.status.message = WeShopAroundView.getHostActivity(aroundView).getString(R.string.error_load);
    	WeShopAroundView.notifyShopsLoaded(aroundView, result, search);
    }
	}
}
