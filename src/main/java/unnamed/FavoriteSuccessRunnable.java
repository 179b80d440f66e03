package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopDetailPageView;

/**
 * Marks the item as favorited on the UI thread and updates the button.
 */
final class FavoriteSuccessRunnable implements Runnable {
    private FavoriteStatusChecker checker;
    private FavoriteResult favoriteResult;

    FavoriteSuccessRunnable(FavoriteStatusChecker paramFavoriteStatusChecker, FavoriteResult paramFavoriteResult) {
        this.checker = paramFavoriteStatusChecker;
        this.favoriteResult = paramFavoriteResult;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.checker.detailView), WeShopDetailPageView.getActivity(this.checker.detailView).getResources().getString(2131165583), 0).show();
        WeShopDetailPageView.getFavoriteButton(this.checker.detailView).setText(2131165587);
        WeShopDetailPageView.getDetailData(this.checker.detailView).selection.favorited = true;
        // Keeps the old favorite action when the response has none.
        if (this.favoriteResult.favoriteAction != null)
            WeShopDetailPageView.getDetailData(this.checker.detailView).selection.favoriteAction = this.favoriteResult.favoriteAction;
    }
}
