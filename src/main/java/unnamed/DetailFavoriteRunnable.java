/*
 * Sends the favorite request with the action parameter of the detail page's current selection. It
 * posts FavoriteSuccessRunnable to the page's handler only when the response reports success.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class DetailFavoriteRunnable implements Runnable {
    final WeShopDetailPageView detailView;

    public DetailFavoriteRunnable(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void run() {
        try {
            FavoriteResult localFavoriteResult = ApiClient.favorite(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetailData(this.detailView).selection.actionItem.actionParam);
            // A failed status or an exception changes nothing except the printed stack trace, so
            // the button and the favorite flag stay as they were.
            if (!localFavoriteResult.status.success) return;
            WeShopDetailPageView.getHandler(this.detailView).post(new FavoriteSuccessRunnable(this, localFavoriteResult));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
