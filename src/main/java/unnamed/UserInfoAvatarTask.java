/*
 * Loads the user's avatar into the user info view's avatar image at 70 dp square, building the
 * image URL for that pixel width from the stored avatar URL.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopUserInfoView;

public final class UserInfoAvatarTask implements Runnable {
    public UserInfoAvatarTask(WeShopUserInfoView view) {
        userInfoView = view;
    }

    private WeShopUserInfoView userInfoView;


    @Override
    public final void run() {
        // The URL width and the load's width and height all use the same 70 dp conversion, so the
        // requested and displayed sizes agree.
        WeShopUserInfoView.getActivity(userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(userInfoView), ApiClient.buildImageUrl(WeShopUserInfoView.getActivity(userInfoView), WeShopUserInfoView.getUserInfo(userInfoView).avatarUrl, AppUtils.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F)), WeShopUserInfoView.getAvatarView(userInfoView), AppUtils.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), AppUtils.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), null, 0);
    }
}
