/*
 * Closes the quantity dialog without committing anything. The pending count and the changed flag
 * are left as they are until the next open resets the pending count.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

final class QuantityDialogCancelListener implements View.OnClickListener {
    private OrderQuantityClickListener parent;

    QuantityDialogCancelListener( OrderQuantityClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(View v) {
        WeShopOrderSubmitView.getCountDialog(this.parent.view).dismiss();
    }
}
