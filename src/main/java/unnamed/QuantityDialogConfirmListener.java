/*
 * Closes the quantity dialog and, when the count changed and a receiver with a positive id is set,
 * starts PriceQueryTask to price the pending count. With no receiver no query runs, so the buy
 * count stays as it was.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

final class QuantityDialogConfirmListener implements View.OnClickListener {
    final OrderQuantityClickListener parent;

    QuantityDialogConfirmListener( OrderQuantityClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(View v) {
        WeShopOrderSubmitView.getCountDialog(this.parent.view).dismiss();
        if (WeShopOrderSubmitView.isCountChanged(this.parent.view) && WeShopOrderSubmitView.getReceiverId(this.parent.view) != 0 && WeShopOrderSubmitView.getReceiverId(this.parent.view) > 0) {
            new Thread(new PriceQueryTask(this)).start();
        }
    }
}
