/*
 * Forwards a click to WeShopOrderSubmitView.onRecalcClick on the held submit view; the listener
 * keeps no other state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

public final class OrderRecalcClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView view;

    public OrderRecalcClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        WeShopOrderSubmitView.onRecalcClick(this.view);
    }
}
