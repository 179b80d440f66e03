/*
 * Records each value change from the quantity picker as the pending count. The changed flag is set
 * only when the value differs from the current pending count, and stays set until a successful
 * price query clears it. A value above the stock is still stored but shows a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements RangeChangeListener {
    private OrderQuantityClickListener parent;

    QuantityChangeListener( OrderQuantityClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onRangeChanged(int value) {
        if (value != WeShopOrderSubmitView.getPendingCount(this.parent.view)) {
            WeShopOrderSubmitView.setCountChanged(this.parent.view, true);
        }
        WeShopOrderSubmitView.setPendingCount(this.parent.view, value);
        if (value > WeShopOrderSubmitView.getBuyInfo(this.parent.view).stock) {
            Toast.makeText(WeShopOrderSubmitView.getActivity(this.parent.view), WeShopOrderSubmitView.getActivity(this.parent.view).getString(2131165654), 0).show();
        }
    }
}
