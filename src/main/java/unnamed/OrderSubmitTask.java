/*
 * Sends the order to the server on a worker thread and routes the reply. It first copies the
 * comment and the coupon into the view's state. It then builds the submit URL from the buy info,
 * the receiver, the order identity and the deliver parameters, and dismisses the progress dialog
 * that OrderSubmitClickListener showed. On success it opens either the payment screen or a
 * BaseActivity carrying the buyok extra, both with request code 60234. A rejected order posts
 * OrderSubmitResultRunnable, and any exception dismisses the dialog and calls postFailure.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.WeShopPayActivity;
import cn.zhui.client3783507.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class OrderSubmitTask implements Runnable {
    final OrderSubmitClickListener owner;

    OrderSubmitTask( OrderSubmitClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            if (!WeShopOrderSubmitView.getCommentInput(this.owner.view).getText().equals("")) {
                WeShopOrderSubmitView.setBuyComment(this.owner.view, WeShopOrderSubmitView.getCommentInput(this.owner.view).getText().toString());
            }
            if (WeShopOrderSubmitView.getCouponId(this.owner.view) != -1) {
                // A coupon id of -1 is the no-coupon value set by OrderCouponSelectListener. Any
                // other id is appended to the stored deliver parameter.
                WeShopOrderSubmitView.appendDeliverParams(this.owner.view, "&couponId=" + WeShopOrderSubmitView.getCouponId(this.owner.view));
            }
            StringBuilder sb = new StringBuilder();
            BaseActivity activity = WeShopOrderSubmitView.getActivity(this.owner.view);
            int quantity = WeShopOrderSubmitView.getBuyInfo(this.owner.view).buyCount;
            long itemId = WeShopOrderSubmitView.getBuyInfo(this.owner.view).itemId;
            long skuId = WeShopOrderSubmitView.getBuyInfo(this.owner.view).skuId;
            String comment = WeShopOrderSubmitView.getBuyComment(this.owner.view);
            long receiverId = WeShopOrderSubmitView.getReceiverId(this.owner.view);
            String orderIdentity = WeShopOrderSubmitView.getOrderInfo(this.owner.view).orderIdentity;
            String deliver = WeShopOrderSubmitView.getDeliverParams(this.owner.view);
            String baseUrl = ApiConfig.getServerUrl(activity,"");

            // Only the comment is URL-encoded; orderIdentity and deliver are appended as stored,
            // so an added "&couponId=N" reaches the server as its own query parameter. Example:
            // count 2, item 7, sku 9, receiver 4 gives
            // "?BuyCount=2&ItemId=7&SkuId=9&BuyComment=...&ReceiverId=4&OrderIdentity=...&deliver=..."
            // followed by the common params.
            String url = sb.append(baseUrl).append("/weshop/order/WsOrderSubmit.").append(ApiConfig.extension).append("?").append("BuyCount=").append(quantity)
                    .append("&").append("ItemId=").append(itemId).append("&").append("SkuId=").append(skuId).append("&").append("BuyComment=").append(URLEncoder.encode(comment))
                    .append("&").append("ReceiverId=").append(receiverId).append("&").append("OrderIdentity=").append(orderIdentity).append("&").append("deliver=").append(deliver)
                    .append(ApiConfig.getCommonParams(activity)).toString();
            SubmitResult result = new SubmitResult(HttpClient.request(activity, url, 0, true, false));
            WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
            if (result.status.success) {
                if (result.needPay) {
                    Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopPayActivity.class);
                    // The payment screen gets the first seller's pay uid, so the sellers list must
                    // not be empty here.
                    intent.putExtra("toUID", ((OrderSellerInfo) WeShopOrderSubmitView.getOrderInfo(this.owner.view).sellers.get(0)).payUid);
                    intent.putExtra("TID", result.tid);
                    intent.putExtra("PayTypeList", result.payTypes);
                    WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
                } else {
                    Intent intent2 = new Intent(WeShopOrderSubmitView.getActivity(this.owner.view), BaseActivity.class);
                    ActionItem action = new ActionItem();
                    action.actionType = 200003;
                    intent2.putExtra("buyok", true);
                    // The no-payment path passes the first seller's shop uid instead of the pay
                    // uid.
                    intent2.putExtra("toUID", ((OrderSellerInfo) WeShopOrderSubmitView.getOrderInfo(this.owner.view).sellers.get(0)).shopUid);
                    intent2.putExtra("ActionItem", action);
                    WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(intent2, 60234);
                }
            } else {
                // The server answered but rejected the order, so its message is shown through the
                // handler.
                WeShopOrderSubmitView.getHandler(this.owner.view).post(new OrderSubmitResultRunnable(this, result));
            }
        } catch (Exception e) {
            WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
            e.printStackTrace();
            WeShopOrderSubmitView.postFailure(this.owner.view);
        }
    }
}
