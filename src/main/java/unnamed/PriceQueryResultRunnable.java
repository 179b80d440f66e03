/*
 * Applies a price-query result to the order submit view on the handler's thread. On success it
 * stores the result and turns the discount and the delivery fee into doubles. If the quantity
 * dialog marked the count as changed, it then commits the pending count: it recomputes and prints
 * the total, copies the count into the buy info and shows it. On failure only the server message
 * is shown and the buy count stays unchanged.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

final class PriceQueryResultRunnable implements Runnable {
    private PriceQueryTask queryTask;
    private OrderSubmitResult result;

    PriceQueryResultRunnable( PriceQueryTask queryTask, OrderSubmitResult result) {
        this.queryTask = queryTask;
        this.result = result;
    }

    public final void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.setPriceResult(this.queryTask.parent.parent.view, this.result);
            // A discount count of zero or less, or a missing or empty amount, means a discount of
            // 0.
            if (this.result.discountInfo.count <= 0 || this.result.discountInfo.amount == null || this.result.discountInfo.amount.value == null || this.result.discountInfo.amount.value.equals("")) {
                WeShopOrderSubmitView.setDiscount(this.queryTask.parent.parent.view, 0.0D);
            } else {
                WeShopOrderSubmitView.setDiscount(this.queryTask.parent.parent.view, Double.parseDouble(this.result.discountInfo.amount.value));
            }
            // A missing fee, or one with an empty amount, means a delivery fee of 0.
            if (this.result.feeInfo == null || this.result.feeInfo.amount == null || this.result.feeInfo.amount.value.equals("")) {
                WeShopOrderSubmitView.setDeliveryFee(this.queryTask.parent.parent.view, 0.0D);
            } else {
                WeShopOrderSubmitView.setDeliveryFee(this.queryTask.parent.parent.view, Double.parseDouble(this.result.feeInfo.amount.value));
            }
            // Without the changed flag, the discount and fee are stored but the displayed total
            // and count are left as they are.
            if (WeShopOrderSubmitView.isCountChanged(this.queryTask.parent.parent.view)) {
                WeShopOrderSubmitView.setCountChanged(this.queryTask.parent.parent.view, false);
                WeShopOrderSubmitView view = this.queryTask.parent.parent.view;
                // Example: price 12.5, pending count 4, discount 5, fee 8 gives 12.5 × 4 - 5 + 8 =
                // 53, printed as 53.00 after the currency symbol.
                WeShopOrderSubmitView.setTotalPrice(view, (Double.parseDouble(WeShopOrderSubmitView.getBuyInfo(view).price.value) * ((double) WeShopOrderSubmitView.getPendingCount(this.queryTask.parent.parent.view)) - WeShopOrderSubmitView.getDiscount(this.queryTask.parent.parent.view)) + WeShopOrderSubmitView.getDeliveryFee(this.queryTask.parent.parent.view));
                TextView textView = WeShopOrderSubmitView.getTotalPriceView(this.queryTask.parent.parent.view);
                StringBuilder sb = new StringBuilder();
                textView.setText(sb.append(WeShopOrderSubmitView.getCurrencySymbol(this.queryTask.parent.parent.view)).append(String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.queryTask.parent.parent.view))})).toString());
                // The buy count is committed only after a successful query, so OrderSubmitTask
                // sends the quantity that was just priced.
                WeShopOrderSubmitView.getBuyInfo(this.queryTask.parent.parent.view).buyCount = WeShopOrderSubmitView.getPendingCount(this.queryTask.parent.parent.view);
                TextView countView = WeShopOrderSubmitView.getCountView(this.queryTask.parent.parent.view);
                StringBuilder builder = new StringBuilder();
                countView.setText(builder.append("").append(WeShopOrderSubmitView.getPendingCount(this.queryTask.parent.parent.view)).toString());
                return;
            }
            return;
        }
        WeShopOrderSubmitView.showMessage(this.queryTask.parent.parent.view, WeShopOrderSubmitView.getActivity(this.queryTask.parent.parent.view), this.result.status.message);
    }
}
