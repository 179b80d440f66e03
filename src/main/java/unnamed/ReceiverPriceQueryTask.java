/*
 * Reprices the order for a newly chosen receiver on a worker thread, using the committed buy count
 * rather than the pending count. The result is posted to the submit view's handler as an
 * OrderSubmitRefreshTask. A failure posts nothing to the handler.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

final class ReceiverPriceQueryTask implements Runnable {
    final ReceiverAddressResultListener parent;

    ReceiverPriceQueryTask(ReceiverAddressResultListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            OrderSubmitResult result = ApiClient.queryOrderPrice(WeShopOrderSubmitView.getActivity(this.parent.view), WeShopOrderSubmitView.getBuyInfo(this.parent.view).itemKey, WeShopOrderSubmitView.getBuyInfo(this.parent.view).buyCount, WeShopOrderSubmitView.getReceiverId(this.parent.view), WeShopOrderSubmitView.getBuyInfo(this.parent.view).skuId);
            WeShopOrderSubmitView.getHandler(this.parent.view).post(new OrderSubmitRefreshTask(this, result));
        } catch (Exception e) {
            // the area counts as not asked, so picking it again asks again
            WeShopOrderSubmitView.setAreaId(this.parent.view, -1);
            e.printStackTrace();
        }
    }
}
