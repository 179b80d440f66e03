package unnamed;

import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

/**
 * Shows the server message after an add-address failure, on the UI thread.
 */
final class SaveReceiverErrorRunnable implements Runnable {
    private SaveReceiverTask parent;
    private SaveAddressResult result;

    SaveReceiverErrorRunnable(SaveReceiverTask saveReceiverTask,
            SaveAddressResult saveAddressResult) {
        this.parent = saveReceiverTask;
        this.result = saveAddressResult;
    }

    @Override
    public final void run() {
        // The result's status must not be null.
        WeShopReceiverAddressAddView.showMessage(this.parent.outer.view,
                WeShopReceiverAddressAddView.getActivity(this.parent.outer.view),
                this.result.status.message);
    }
}
