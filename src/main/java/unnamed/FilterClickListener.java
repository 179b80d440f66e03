/*
 * Click handler that records action type 232 on the user info view and runs a ShopListTask with
 * the parameter FilterType=6.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopUserInfoView;

public final class FilterClickListener implements View.OnClickListener {
    public FilterClickListener(WeShopUserInfoView view) {
        userInfoView = view;
    }

    private WeShopUserInfoView userInfoView;

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = 232;
        // Recorded so that a later result under request 60234 makes UserInfoResultHandler reload
        // the data.
        WeShopUserInfoView.setActionType(userInfoView, 232);
        item.actionParam = "FilterType=6";
        new ShopListTask(WeShopUserInfoView.getActivity(userInfoView), item, 1, null, null, null).execute();
    }
}
