/*
 * Applies a successful favorite response posted by DetailFavoriteRunnable. It toasts a
 * confirmation string, switches the favorite button's label, and flags the current selection as
 * favorited.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopDetailPageView;

final class FavoriteSuccessRunnable implements Runnable {
    private DetailFavoriteRunnable parentRunnable;
    private FavoriteResult favoriteResult;

    FavoriteSuccessRunnable(DetailFavoriteRunnable favoriteRunnable, FavoriteResult favoriteResult) {
        this.parentRunnable = favoriteRunnable;
        this.favoriteResult = favoriteResult;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.parentRunnable.detailView), WeShopDetailPageView.getActivity(this.parentRunnable.detailView).getResources().getString(2131165583), 0).show();
        WeShopDetailPageView.getFavoriteButton(this.parentRunnable.detailView).setText(2131165587);
        WeShopDetailPageView.getDetailData(this.parentRunnable.detailView).selection.favorited = true;
        // Only a non-null favoriteAction from the response replaces the stored one; otherwise the
        // selection keeps its previous action.
        if (this.favoriteResult.favoriteAction != null)
            WeShopDetailPageView.getDetailData(this.parentRunnable.detailView).selection.favoriteAction = this.favoriteResult.favoriteAction;
    }
}
