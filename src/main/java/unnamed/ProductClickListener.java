/*
 * Click handler that launches, from the user info screen's activity, the action of the first menu
 * entry in a FriendDynamicItem's content.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopUserInfoView;

public final class ProductClickListener implements View.OnClickListener {
    public ProductClickListener(WeShopUserInfoView view, FriendDynamicItem product) {
        userInfoView = view;
        this.product = product;
    }

    private WeShopUserInfoView userInfoView;
    private FriendDynamicItem product;


    @Override
    public final void onClick(View view) {
        // Requires at least one entry in content.items, and that entry must be a
        // PersonalCenterMenu.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), ((PersonalCenterMenu) product.content.items.get(0)).action, null);
    }
}
