/*
 * Starts a ShopListTask from the finish view with an action item of type 232 and the parameter
 * "FilterType=0". FilterTypeClickListener makes the same request from the detail page with
 * "FilterType=3".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopFinishView;

public final class FilterAllClickListener implements View.OnClickListener {
    private WeShopFinishView finishView;

    public FilterAllClickListener(WeShopFinishView paramWeShopFinishView) {
        this.finishView = paramWeShopFinishView;
    }

    @Override
    public final void onClick(View paramView) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 232;
        localActionItem.actionParam = "FilterType=0";
        new ShopListTask(WeShopFinishView.getActivity(this.finishView), localActionItem, 1, null, null, null).execute();
    }
}
