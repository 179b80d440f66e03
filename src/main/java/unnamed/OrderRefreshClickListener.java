/*
 * Forwards a click to WeShopOrderSubmitView.onRefreshClick on the held submit view; the listener
 * keeps no other state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

public final class OrderRefreshClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView view;

    public OrderRefreshClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        WeShopOrderSubmitView.onRefreshClick(this.view);
    }
}
