/*
 * Starts a ShopListTask from the detail page's activity with an action item of type 232 and the
 * parameter "FilterType=3". This is the same request FilterAllClickListener makes with
 * "FilterType=0".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class FilterTypeClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public FilterTypeClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
        this.detailView = paramWeShopDetailPageView;
    }

    @Override
    public final void onClick(View paramView) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 232;
        localActionItem.actionParam = "FilterType=3";
        new ShopListTask(WeShopDetailPageView.getActivity(this.detailView), localActionItem, 1, null, null, null).execute();
    }
}
