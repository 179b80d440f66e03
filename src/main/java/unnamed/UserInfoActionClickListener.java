/*
 * On click, records action type 241 on the user-info view and launches a fresh action item of that
 * type from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public UserInfoActionClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = 241;
        WeShopUserInfoView.setActionType(this.view, 241);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), item, null);
    }
}
