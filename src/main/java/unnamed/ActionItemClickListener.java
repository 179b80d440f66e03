/*
 * Click handler that records its action code on the user info view, then launches an ActionItem
 * carrying that code from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopUserInfoView;

public final class ActionItemClickListener implements View.OnClickListener {
    public ActionItemClickListener(WeShopUserInfoView view, int actionCode) {
        userInfoView = view;
        this.actionCode = actionCode;
    }

    private WeShopUserInfoView userInfoView;
    private int actionCode;

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = actionCode;
        // Recorded before the launch so that UserInfoResultHandler can act by code when a screen
        // returns, such as a reload for 232.
        WeShopUserInfoView.setActionType(userInfoView, actionCode);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), item, null);
    }
}
