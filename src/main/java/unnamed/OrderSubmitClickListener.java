/*
 * Starts order submission when the submit button is clicked. Without a receiver on the order info,
 * a message asks the user to fill in the receiver address and nothing is sent. Otherwise the
 * progress dialog is shown and OrderSubmitTask runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public OrderSubmitClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        if (WeShopOrderSubmitView.getOrderInfo(this.view).receiver != null) {
            WeShopOrderSubmitView.getProgressDialog(this.view).show();
            new Thread(new OrderSubmitTask(this)).start();
        } else {
            WeShopOrderSubmitView.showMessage(this.view, WeShopOrderSubmitView.getActivity(this.view), "请填写收货地址！");
        }
    }
}
