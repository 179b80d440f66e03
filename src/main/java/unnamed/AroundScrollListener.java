/*
 * Reacts to scrolling of the shop list. While the list moves, it hides the search cursor and
 * restores the hint of an empty field. At the bottom, it fetches the next page unless the last
 * page is already loaded or a fetch is running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollCallback {

	public AroundScrollListener(WeShopAroundView shopAroundView) {
		aroundView = shopAroundView;
	}
	private WeShopAroundView aroundView;
	
	@Override
	public final void onScroll(int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		ApiClient.logDebug("AppDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(aroundView).getScrollState());
		if(WeShopAroundView.getScrollListener(aroundView).getScrollState()>0){
			WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
			if(WeShopAroundView.getSearchInput(aroundView).getText().toString().equals("")){
				WeShopAroundView.getSearchInput(aroundView).setHint(2131165702);
				WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
			}
		}	
		// load the next page once the end of the list is reached
		if (visibleItemCount < totalItemCount) {
			int lastVisible = firstVisibleItem + visibleItemCount;
			if (lastVisible == totalItemCount) {
				// onScroll fires many times at one position, so the first visible index is
				// remembered to start one fetch per arrival at the bottom; e.g. 20 rows with 15
				// first and 5 visible give 15+5=20, which triggers once.
				if (firstVisibleItem != WeShopAroundView.getLastVisibleIndex(aroundView)) {
					WeShopAroundView.setLastVisibleIndex(aroundView, firstVisibleItem);
					if (WeShopAroundView.getCurrentPage(aroundView) < WeShopAroundView.getPageCount(aroundView)) {
						if (!WeShopAroundView.isLoading(aroundView)) {
							WeShopAroundView.setFirstLoad(aroundView, false);
							WeShopAroundView.nextPage(aroundView);
							new Thread(WeShopAroundView.getFetchTask(aroundView)).start();
						}
					}
				}
			}
		}
	}
}
