/*
 * UI-thread step posted by UserInfoFetchTask. It stores the fetched menu info on the user info
 * view, then shows the menu layout and builds the menu from its items when both the info and its
 * menu exist, and hides the layout otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopUserInfoView;

final class UserInfoUpdateTask implements Runnable {
    private UserInfoFetchTask fetchTask;
    private UserInfoResponse userInfo;

    UserInfoUpdateTask(UserInfoFetchTask task, UserInfoResponse response) {
        fetchTask = task;
        userInfo = response;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setMenuInfo(fetchTask.handler.userInfoView, userInfo.menuInfo);
        // Checked after storing, so a null menu info in the response also hides a menu shown
        // earlier.
        if (WeShopUserInfoView.getMenuInfo(fetchTask.handler.userInfoView) != null
                && WeShopUserInfoView.getMenuInfo(fetchTask.handler.userInfoView).menu != null) {
            WeShopUserInfoView.getMenuLayout(fetchTask.handler.userInfoView).setVisibility(View.VISIBLE);
            fetchTask.handler.userInfoView.showMenu(WeShopUserInfoView.getMenuInfo(fetchTask.handler.userInfoView).menu, WeShopUserInfoView.getMenuInfo(fetchTask.handler.userInfoView).menu.items);
        } else {
            WeShopUserInfoView.getMenuLayout(fetchTask.handler.userInfoView).setVisibility(View.GONE);
        }
    }
}
