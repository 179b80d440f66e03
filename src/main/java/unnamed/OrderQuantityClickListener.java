/*
 * Opens the quantity picker dialog on the order submit view, building it on the first click and
 * reusing the same dialog afterward. The picker writes into the view's pending count through
 * QuantityChangeListener. Its confirm and cancel buttons close the dialog through
 * QuantityDialogConfirmListener and QuantityDialogCancelListener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3783507.component.MyRange;
import cn.zhui.client3783507.view.WeShopOrderSubmitView;

public final class OrderQuantityClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public OrderQuantityClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // Resets the pending count to the committed buy count, so a value left over from a dialog
        // that was cancelled is not reused.
        WeShopOrderSubmitView.setPendingCount(this.view, WeShopOrderSubmitView.getBuyInfo(this.view).buyCount);
        // The dialog, its listeners and its contents are created only once and are cached on the
        // view.
        if (WeShopOrderSubmitView.getCountDialog(this.view) == null) {
            WeShopOrderSubmitView.setCountDialog(this.view, new Dialog(WeShopOrderSubmitView.getActivity(this.view)));
            WeShopOrderSubmitView.getCountDialog(this.view).requestWindowFeature(1);
            WeShopOrderSubmitView.getCountDialog(this.view).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.getCountDialog(this.view).setContentView(2130903239);
            WeShopOrderSubmitView.getCountDialog(this.view).show();
            TextView textView = (TextView) WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362716);
            StringBuilder sb = new StringBuilder();
            // Shows the stock figure as text in the dialog.
            textView.setText(sb.append("").append(WeShopOrderSubmitView.getBuyInfo(this.view).stock).toString());
            new MyRange(WeShopOrderSubmitView.getActivity(this.view));
            MyRange myRange = (MyRange) WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362345);
            // The starting count and the maximum (the stock) are set only when the dialog is
            // created, not on the later shows at the bottom.
            myRange.setCount(WeShopOrderSubmitView.getBuyInfo(this.view).buyCount);
            myRange.setMax(WeShopOrderSubmitView.getBuyInfo(this.view).stock);
            myRange.setOnChange(new QuantityChangeListener(this));
            WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131361971).setOnClickListener(new QuantityDialogConfirmListener(this));
            WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131361970).setOnClickListener(new QuantityDialogCancelListener(this));
            return;
        }
        WeShopOrderSubmitView.getCountDialog(this.view).show();
    }
}
