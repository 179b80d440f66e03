/*
 * On click, hands the submit info's action to ActionLauncher.launch with the order-submit view's
 * activity and a null third argument. What that action does is decided by the launcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

public final class OrderSubmitShopClickListener implements
        android.view.View.OnClickListener {
    private WeShopOrderSubmitView submitView;

    public OrderSubmitShopClickListener(WeShopOrderSubmitView submit) {
        this.submitView = submit;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderSubmitView.getActivity(this.submitView),
                WeShopOrderSubmitView.getSubmitInfo(this.submitView).action, null);
    }

}
