/*
 * Calls ApiClient.fetchFavorite with the shop's favorite id. Only when the status succeeds does it
 * post UnfavoriteResultRunnable to the detail page's handler. A failed status or an exception
 * leaves the page unchanged apart from a printed stack trace.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class DetailUnfavoriteRunnable implements Runnable {
	final WeShopDetailPageView detailView;
	public DetailUnfavoriteRunnable(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void run() {
		try {
			FavoriteResult result = ApiClient.fetchFavorite(detailView.getContext(), WeShopDetailPageView.getDetailData(detailView).shop.favorite.favoriteId);
			if (result.status.success) {
				WeShopDetailPageView.getHandler(detailView).post(new UnfavoriteResultRunnable(this ,result));	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
