/*
 * Asks the server for the order price at the pending quantity, on a worker thread started by
 * QuantityDialogConfirmListener. The result is posted to the submit view's handler as a
 * PriceQueryResultRunnable. On any exception postFailure is called and the buy count is not
 * changed.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

final class PriceQueryTask implements Runnable {
    final QuantityDialogConfirmListener parent;

    PriceQueryTask( QuantityDialogConfirmListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            OrderSubmitResult result = ApiClient.queryOrderPrice(WeShopOrderSubmitView.getActivity(this.parent.parent.view), WeShopOrderSubmitView.getBuyInfo(this.parent.parent.view).itemKey, WeShopOrderSubmitView.getPendingCount(this.parent.parent.view), WeShopOrderSubmitView.getReceiverId(this.parent.parent.view), WeShopOrderSubmitView.getBuyInfo(this.parent.parent.view).skuId);
            WeShopOrderSubmitView.getHandler(this.parent.parent.view).post(new PriceQueryResultRunnable(this, result));
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderSubmitView.postFailure(this.parent.parent.view);
        }
    }
}
