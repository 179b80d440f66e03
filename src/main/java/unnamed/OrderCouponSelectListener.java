/*
 * Applies the coupon tapped in the coupon dialog to the order on the submit view. It updates the
 * coupon label, the hint visibility, the selected coupon id and the total price, then closes the
 * dialog and reprints the total. The tapped position indexes the order's coupon list directly, so
 * the dialog must list coupons in that same order. Three coupon types are handled. Any other type
 * changes no state but still closes the dialog and redisplays the current total.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

public final class OrderCouponSelectListener implements AdapterView.OnItemClickListener {
    private WeShopOrderSubmitView view;
    private Dialog dialog;

    public OrderCouponSelectListener(WeShopOrderSubmitView view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    public final void onItemClick(AdapterView parent, View selectedView, int position, long id) {
        // A type 1 coupon takes its amount off only when the goods subtotal (unit price times
        // count) is strictly above its threshold; the delivery fee is added afterward. Example:
        // price 20, count 3, threshold 50, amount 10, fee 5 gives 60 > 50, so the total is 55.
        // With count 2 the subtotal is 40, which is not above 50, so the total is 45.
        if (((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).type == 1) {
            WeShopOrderSubmitView.getCouponTextView(this.view).setText(new StringBuilder().append(((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).amount.value).append(WeShopOrderSubmitView.getActivity(this.view).getResources().getString(2131165675)).toString());
            // GONE hides the coupon hint while a coupon is applied.
            WeShopOrderSubmitView.getCouponHintView(this.view).setVisibility(8);
            if (Double.parseDouble(WeShopOrderSubmitView.getBuyInfo(this.view).price.value) * WeShopOrderSubmitView.getBuyInfo(this.view).buyCount > Double.parseDouble(((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).threshold.value)) {
                WeShopOrderSubmitView.setTotalPrice(this.view, (Double.parseDouble(WeShopOrderSubmitView.getBuyInfo(this.view).price.value) * WeShopOrderSubmitView.getBuyInfo(this.view).buyCount - Double.parseDouble(((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).amount.value)) + WeShopOrderSubmitView.getDeliveryFee(this.view));
            } else {
                WeShopOrderSubmitView.setTotalPrice(this.view, (Double.parseDouble(WeShopOrderSubmitView.getBuyInfo(this.view).price.value) * WeShopOrderSubmitView.getBuyInfo(this.view).buyCount) + WeShopOrderSubmitView.getDeliveryFee(this.view));
            }
            WeShopOrderSubmitView.setCouponId(this.view, ((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).id);
        } else if (((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).type == 3) {
            WeShopOrderSubmitView.getCouponTextView(this.view).setText(new StringBuilder().append(((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).amount.value).append(WeShopOrderSubmitView.getActivity(this.view).getResources().getString(2131165676)).toString());
            WeShopOrderSubmitView.getCouponHintView(this.view).setVisibility(8);
            WeShopOrderSubmitView.setCouponId(this.view, ((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).id);
            if (Double.parseDouble(((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).amount.value) > Double.parseDouble(WeShopOrderSubmitView.getBuyInfo(this.view).price.value) * WeShopOrderSubmitView.getBuyInfo(this.view).buyCount + WeShopOrderSubmitView.getDeliveryFee(this.view)) {
                WeShopOrderSubmitView.setTotalPrice(this.view, 0.0D);
            } else {
                WeShopOrderSubmitView.setTotalPrice(this.view, (Double.parseDouble(WeShopOrderSubmitView.getBuyInfo(this.view).price.value) * WeShopOrderSubmitView.getBuyInfo(this.view).buyCount - Double.parseDouble(((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).amount.value)) + WeShopOrderSubmitView.getDeliveryFee(this.view));
            }
        } else if (((OrderCoupon) WeShopOrderSubmitView.getOrderInfo(this.view).coupons.get(position)).type == 0) {
            WeShopOrderSubmitView.getCouponTextView(this.view).setText(WeShopOrderSubmitView.getActivity(this.view).getResources().getString(2131165678));
            WeShopOrderSubmitView.getCouponHintView(this.view).setVisibility(0);
            this.view.showCouponHint(this.view.activity, WeShopOrderSubmitView.getCouponHintView(this.view));
            WeShopOrderSubmitView.setTotalPrice(this.view, (Double.parseDouble(WeShopOrderSubmitView.getBuyInfo(this.view).price.value) * WeShopOrderSubmitView.getBuyInfo(this.view).buyCount - WeShopOrderSubmitView.getDiscount(this.view)) + WeShopOrderSubmitView.getDeliveryFee(this.view));
            WeShopOrderSubmitView.setCouponId(this.view, -1);
        }
        this.dialog.dismiss();
        // The total is shown with two decimals after the currency symbol; for example, 55.0 shows
        // as the symbol followed by 55.00.
        WeShopOrderSubmitView.getTotalPriceView(this.view).setText(new StringBuilder().append(WeShopOrderSubmitView.getCurrencySymbol(this.view)).append(String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.view))})).toString());
    }
}
