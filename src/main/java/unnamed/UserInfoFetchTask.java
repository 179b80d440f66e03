/*
 * Background job that fetches the user info and, on success, posts a UserInfoUpdateTask to the
 * view's UI handler; a refused request is dropped and an exception is only printed.
 */
package unnamed;


import cn.zhui.client3783507.view.WeShopUserInfoView;

final class UserInfoFetchTask implements Runnable {
    /**
     * Package-visible so that UserInfoUpdateTask can reach the view through it.
     */
    final UserInfoResultHandler handler;

    UserInfoFetchTask(UserInfoResultHandler view) {
        handler = view;
    }

    @Override
    public final void run() {
        try {
            UserInfoResponse info = ApiClient.getUserInfo(WeShopUserInfoView.getActivity(handler.userInfoView));
            if (info.status.success) {
                WeShopUserInfoView.getUiHandler(handler.userInfoView).post(new UserInfoUpdateTask(this, info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
