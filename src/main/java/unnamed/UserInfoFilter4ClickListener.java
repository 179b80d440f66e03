/*
 * Starts a shop list load for filter 4: a type-232 action item is built, the user-info view is
 * marked with that type, and a ShopListTask executes it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopUserInfoView;

public final class UserInfoFilter4ClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public UserInfoFilter4ClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = 232;
        WeShopUserInfoView.setActionType(this.view, 232);
        item.actionParam = "FilterType=4";
        new ShopListTask(WeShopUserInfoView.getActivity(this.view), item, 1, null, null, null).execute();
    }
}
