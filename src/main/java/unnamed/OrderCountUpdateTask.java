/*
 * UI-thread step posted by OrderCountFetchTask after a successful order-count request. It hides
 * the loading view, then sets each of the five count badges on the user info view from the
 * matching count in the response.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopUserInfoView;

final class OrderCountUpdateTask implements Runnable {
    /**
     * Kept only to reach its userInfoView.
     */
    private OrderCountFetchTask fetchTask;
    private OrderCountResponse result;

    OrderCountUpdateTask(OrderCountFetchTask task, OrderCountResponse response) {
        this.fetchTask = task;
        this.result = response;
    }

    @Override
    public final void run() {
        // Loading ends once the counts arrive, whatever their values.
        WeShopUserInfoView.getLoadingView(fetchTask.userInfoView).setVisibility(View.GONE);
        // a badge is only shown for a positive count
        if (result.firstCount > 0) {
            WeShopUserInfoView.getFirstCountView(fetchTask.userInfoView).setVisibility(View.VISIBLE);
            // Appending the int gives its decimal text, so a count of 3 shows as "3".
            WeShopUserInfoView.getFirstCountView(fetchTask.userInfoView).setText(new StringBuilder().append(result.firstCount).toString());
        } else {
            // The else branch hides a badge left visible by an earlier fetch, so a count that
            // drops to 0 or below disappears.
            WeShopUserInfoView.getFirstCountView(fetchTask.userInfoView).setVisibility(View.GONE);
        }
        // The remaining four counts follow the same rule, each with its own badge.
        if (result.secondCount > 0) {
            WeShopUserInfoView.getSecondCountView(fetchTask.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getSecondCountView(fetchTask.userInfoView).setText(new StringBuilder().append(result.secondCount).toString());
        } else {
            WeShopUserInfoView.getSecondCountView(fetchTask.userInfoView).setVisibility(View.GONE);
        }
        if (result.thirdCount > 0) {
            WeShopUserInfoView.getThirdCountView(fetchTask.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getThirdCountView(fetchTask.userInfoView).setText(new StringBuilder().append(result.thirdCount).toString());
        } else {
            WeShopUserInfoView.getThirdCountView(fetchTask.userInfoView).setVisibility(View.GONE);
        }
        if (result.fourthCount > 0) {
            WeShopUserInfoView.getFourthCountView(fetchTask.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFourthCountView(fetchTask.userInfoView).setText(new StringBuilder().append(result.fourthCount).toString());
        } else {
            WeShopUserInfoView.getFourthCountView(fetchTask.userInfoView).setVisibility(View.GONE);
        }
        if (result.fifthCount > 0) {
            WeShopUserInfoView.getFifthCountView(fetchTask.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFifthCountView(fetchTask.userInfoView).setText(new StringBuilder().append(result.fifthCount).toString());
        } else {
            WeShopUserInfoView.getFifthCountView(fetchTask.userInfoView).setVisibility(View.GONE);
        }
    }
}
