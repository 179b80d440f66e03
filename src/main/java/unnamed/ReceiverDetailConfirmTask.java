/*
 * Worker-thread task that marks the shown receiver as default and sends it through
 * ApiClient.modifyReceiver. On success it sets result code 10003 on the detail activity and
 * finishes it. On a failed response it restores the previous isDefault value and posts
 * ReceiverDetailErrorRunnable to the view handler. The loading dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.view.WeShopReceiverAddressDetailView;

final class ReceiverDetailConfirmTask implements Runnable {
    final ReceiverDetailConfirmClickListener outer;

    ReceiverDetailConfirmTask(ReceiverDetailConfirmClickListener listener) {
        this.outer = listener;
    }

    @Override
    public final void run() {
        // The flag is set before the call and set back if the call fails or throws.
        boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(this.outer.view).isDefault;
        // The flag is changed on the shared ReceiverInfo object because modifyReceiver is handed
        // that same object.
        WeShopReceiverAddressDetailView.getReceiverInfo(this.outer.view).isDefault = true;
        try {
            ApiResponse confirmResult = ApiClient.modifyReceiver(WeShopReceiverAddressDetailView
                    .getActivity(this.outer.view), WeShopReceiverAddressDetailView
                    .getReceiverInfo(this.outer.view));
            if (!confirmResult.success) {
                WeShopReceiverAddressDetailView.getReceiverInfo(this.outer.view).isDefault = wasDefault;
                WeShopReceiverAddressDetailView.getHandler(this.outer.view).post(
                        new ReceiverDetailErrorRunnable(this, confirmResult));
            } else {
                // The result intent carries no extras, so the caller gets only the result code.
                Intent intent = new Intent();
                WeShopReceiverAddressDetailView.getActivity(this.outer.view).setResult(
                        10003, intent);
                WeShopReceiverAddressDetailView.getActivity(this.outer.view).finish();
            }
            WeShopReceiverAddressDetailView.getLoadingDialog(this.outer.view).dismiss();
        } catch (Exception e) {
            WeShopReceiverAddressDetailView.getReceiverInfo(this.outer.view).isDefault = wasDefault;
            WeShopReceiverAddressDetailView.getLoadingDialog(this.outer.view).dismiss();
            e.printStackTrace();
        }
    }

}
