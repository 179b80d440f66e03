/*
 * Runs on a worker thread. It fetches the default receiver, then opens a BaseActivity with action
 * type 210 and that receiver, for request code 60234. The progress dialog shown by
 * ReceiverAddressClickListener is dismissed on success and on failure. A failure is only logged,
 * so no screen opens.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopOrderSubmitView;

final class ReceiverAddressTask implements Runnable {
    private ReceiverAddressClickListener parent;

    ReceiverAddressTask(ReceiverAddressClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            DefaultReceiver defaultReceiver = ApiClient.fetchDefaultReceiver(WeShopOrderSubmitView.getActivity(this.parent.view));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.parent.view), BaseActivity.class);
            ActionItem action = new ActionItem();
            action.actionType = 210;
            intent.putExtra("ReceiverInfo", defaultReceiver);
            intent.putExtra("ActionItem", action);
            WeShopOrderSubmitView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(this.parent.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderSubmitView.getProgressDialog(this.parent.view).dismiss();
        }
    }
}
