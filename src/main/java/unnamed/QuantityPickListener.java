/*
 * Confirms a quantity chosen in a dialog. On click it closes the dialog, copies the range
 * control's value into the order-submit view's buy info, and shows that value in the count view,
 * formatted by a string resource.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3783507.component.MyRange;
import cn.zhui.client3783507.view.WeShopOrderSubmitView;

public final class QuantityPickListener implements View.OnClickListener {
    private WeShopOrderSubmitView submitView;
    private Dialog dialog;
    private MyRange range;

    public QuantityPickListener(WeShopOrderSubmitView weShopOrderSubmitView,
            Dialog dialog2, MyRange myrange) {
        this.submitView = weShopOrderSubmitView;
        this.dialog = dialog2;
        this.range = myrange;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        WeShopOrderSubmitView.getBuyInfo(this.submitView).buyCount = this.range.getValue();
        // Integer.valueOf boxes the int for the format's varargs, so the format string needs an
        // integer placeholder such as %d.
        WeShopOrderSubmitView.getCountView(this.submitView).setText(String.format(
                this.submitView.getResources().getString(2131165681),
                Integer.valueOf(this.range.getValue())));
    }

}
