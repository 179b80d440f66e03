/*
 * Switches the detail page to tab 1 when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class TabOneClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public TabOneClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onClick(View view) {
        pageView.setTab(1);
    }
}
