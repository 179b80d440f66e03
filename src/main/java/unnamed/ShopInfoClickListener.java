/*
 * Starts a ShopInfoTask with a bare action item of type 250, using the detail page's activity,
 * when the bound view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class ShopInfoClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShopInfoClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
        this.detailView = paramWeShopDetailPageView;
    }

    @Override
    public final void onClick(View paramView) {
        try {
            ActionItem localActionItem = new ActionItem();
            localActionItem.actionType = 250;
            new ShopInfoTask(WeShopDetailPageView.getActivity(this.detailView), localActionItem, 0, null, null, null).execute();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
