/*
 * Opens the action attached to the detail page's data when the bound view is tapped, handing the
 * page's activity and that data's action item to ActionLauncher with no third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class ActionClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ActionClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
        this.detailView = paramWeShopDetailPageView;
    }

    @Override
    public final void onClick(View paramView) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetailData(this.detailView).actionItem, null);
    }
}
