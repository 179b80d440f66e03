/*
 * Starts the confirm step on the address detail screen. Each click shows the loading dialog and
 * runs ReceiverDetailConfirmTask on a new thread, which dismisses the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailConfirmClickListener implements
        android.view.View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public ReceiverDetailConfirmClickListener(
            WeShopReceiverAddressDetailView weShopReceiverAddressDetailView) {
        this.view = weShopReceiverAddressDetailView;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        (new Thread(new ReceiverDetailConfirmTask(this))).start();
    }

}
