/*
 * Applies a successful unfavorite response on the handler's thread. It toasts a confirmation using
 * the detail view's context, switches the favorite button's label, and marks the current selection
 * as not favorited.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopDetailPageView;

final class UnfavoriteResultRunnable implements Runnable {
    private DetailUnfavoriteRunnable parentRunnable;
    private FavoriteResult favoriteResult;

    UnfavoriteResultRunnable(DetailUnfavoriteRunnable unfavoriteRunnable, FavoriteResult favoriteResult) {
        this.parentRunnable = unfavoriteRunnable;
        this.favoriteResult = favoriteResult;
    }

    @Override
    public final void run() {
        Toast.makeText(this.parentRunnable.detailView.getContext(), WeShopDetailPageView.getActivity(this.parentRunnable.detailView).getResources().getString(2131165584), 0).show();
        WeShopDetailPageView.getFavoriteButton(this.parentRunnable.detailView).setText(2131165586);
        WeShopDetailPageView.getDetailData(this.parentRunnable.detailView).selection.favorited = false;
        // Replacing the selection's action item changes the parameter DetailFavoriteRunnable sends
        // on the next favorite request; a response without one keeps the old item.
        if (this.favoriteResult.actionItem != null)
            WeShopDetailPageView.getDetailData(this.parentRunnable.detailView).selection.actionItem = this.favoriteResult.actionItem;
    }
}
