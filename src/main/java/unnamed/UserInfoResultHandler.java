/*
 * Reacts to results returning under request code 60234 for the user info screen. It closes the
 * screen when result 10099 carries isFromUserInfo set to true. Independently, it uses the recorded
 * action type to reload the data for 232 or to refetch user info on a new thread for 200009.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.view.WeShopUserInfoView;

public final class UserInfoResultHandler implements ActivityResultListener {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234) {
            if (resultCode == 10099 && data != null && data.getBooleanExtra("isFromUserInfo", false)) {
                WeShopUserInfoView.getActivity(userInfoView).finish();
            }
            // These checks still run after finish() is called above; the action type was set by a
            // click listener such as ActionItemClickListener or FilterClickListener.
            if (WeShopUserInfoView.getActionType(userInfoView) == 232) {
                WeShopUserInfoView.reloadData(userInfoView);
            }
            if (WeShopUserInfoView.getActionType(userInfoView) == 200009) {
                new Thread(new UserInfoFetchTask(this)).start();
            }
        }
    }

    final WeShopUserInfoView userInfoView;

    public UserInfoResultHandler(WeShopUserInfoView view) {
        userInfoView = view;
    }
}
