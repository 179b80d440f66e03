/*
 * Opens OptionListActivity for a result from the user-info view's activity, marking the intent as
 * extended and coming from user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.OptionListActivity;
import cn.zhui.client3783507.view.WeShopUserInfoView;

public final class UserInfoOptionClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public UserInfoOptionClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(this.view), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // HideAccount is put as true for flag "1" and false for "0"; any other flag value leaves
        // the extra out entirely.
        if (WeShopUserInfoView.getHideAccountFlag(this.view).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccountFlag(this.view).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        // The result comes back to the activity's onActivityResult under request code 60234.
        WeShopUserInfoView.getActivity(this.view).startActivityForResult(intent, 60234);
    }
}
