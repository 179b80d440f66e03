package unnamed;

import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

/**
 * Shows the message from a failed modify-address call, on the UI thread.
 */
final class SaveReceiverResultRunnable implements Runnable {
    private SaveReceiverTask parent;
    private ApiResponse result;

    SaveReceiverResultRunnable(SaveReceiverTask saveReceiverTask,
            ApiResponse saveReceiverStatus) {
        this.parent = saveReceiverTask;
        this.result = saveReceiverStatus;
    }

    @Override
    public final void run() {
        // The result itself must not be null.
        WeShopReceiverAddressAddView.showMessage(this.parent.outer.view,
                WeShopReceiverAddressAddView.getActivity(this.parent.outer.view),
                this.result.message);
    }

}
