/*
 * Sends the add-to-cart request for the detail page's item, selected SKU and chosen quantity on
 * the thread AddToCartClickListener starts. It routes the outcome through the page's handler to
 * one of three runnables: success with a positive count, a server-reported failure, or an
 * exception. The loading dialog shown by the click listener is dismissed on every path.
 */
package unnamed;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable {
    final AddToCartClickListener clickListener;

    AddToCartRunnable(AddToCartClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity localBaseActivity = WeShopDetailPageView.getActivity(this.clickListener.detailView);
            long itemId = WeShopDetailPageView.getItemId(this.clickListener.detailView);
            long skuId = WeShopDetailPageView.getSelectedSkuId(this.clickListener.detailView);
            int count = WeShopDetailPageView.getQuantityPicker(this.clickListener.detailView).getValue();
            // For item 42, SKU 7 and quantity 2 this gives the server URL +
            // "/weshop/order/WsShopCartAdd.<extension>?ItemID=42&SkuId=7&Num=2", followed by the
            // common parameters. With no SKU chosen, the id sent is -1, as set by the SKU
            // listeners.
            String url = ApiConfig.getServerUrl(localBaseActivity, "") + "/weshop/order/WsShopCartAdd." + ApiConfig.extension + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + count + ApiConfig.getCommonParams(localBaseActivity);
            CartResult localCartResult = new CartResult(HttpClient.request(localBaseActivity, url, 0, true, false));
            // A successful response with a count of zero or less posts nothing, so no toast
            // appears and only the dialog closes.
            if (localCartResult.status.success) {
                if (localCartResult.count > 0)
                    WeShopDetailPageView.getHandler(this.clickListener.detailView).post(new AddToCartSuccessRunnable(this, localCartResult));
            } else {
                WeShopDetailPageView.getHandler(this.clickListener.detailView).post(new AddToCartFailedRunnable(this, localCartResult));
            }
            WeShopDetailPageView.getLoadingDialog(this.clickListener.detailView).dismiss();
        } catch (Exception localException) {
            localException.printStackTrace();
            WeShopDetailPageView.getLoadingDialog(this.clickListener.detailView).dismiss();
            WeShopDetailPageView.getHandler(this.clickListener.detailView).post(new AddToCartErrorRunnable(this, localException));
        }
    }
}
