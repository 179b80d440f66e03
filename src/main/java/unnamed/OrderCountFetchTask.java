package unnamed;

import android.view.View;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopUserInfoView;

/**
 * Requests the per-status order counts and posts them to the UI thread. A failed status shows the
 * server message instead; an exception shows that there is no network. Either failure takes the
 * loading view down.
 */
public final class OrderCountFetchTask implements Runnable {
    public OrderCountFetchTask(WeShopUserInfoView view) {
        userInfoView = view;
    }

    final WeShopUserInfoView userInfoView;


    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopUserInfoView.getActivity(userInfoView);
            // The URL is the server base, then the order count path with the configured extension,
            // then the common query parameters.
            String url = new StringBuilder().append(ApiConfig.getServerUrl(activity, "")).append("/weshop/order/wsordernumber.").append(ApiConfig.extension).append("?").append(ApiConfig.getCommonParams(activity)).toString();
            OrderCountResponse response = new OrderCountResponse(HttpClient.request(activity, url, 0, true, false));
            if (response.status.success) {
                WeShopUserInfoView.getUiHandler(userInfoView).post(new OrderCountUpdateTask(this, response));
            } else {
                WeShopUserInfoView.showMessage(userInfoView, WeShopUserInfoView.getActivity(userInfoView), response.status.message);
                hideLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopUserInfoView.showMessage(userInfoView, WeShopUserInfoView.getActivity(userInfoView), WeShopUserInfoView.getActivity(userInfoView).getString(R.string.no_network));
            hideLoading();
        }
    }

    /** No counts come after a failure, so the loading view is taken down here, on the UI thread. */
    private void hideLoading() {
        WeShopUserInfoView.getUiHandler(userInfoView).post(new Runnable() {
            public void run() {
                WeShopUserInfoView.getLoadingView(userInfoView).setVisibility(View.GONE);
            }
        });
    }
}
