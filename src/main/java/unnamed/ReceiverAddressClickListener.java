/*
 * Opens the receiver address flow from the order submit view. When the order has no receiver yet,
 * it starts a BaseActivity with action type 211 straight away. Otherwise ReceiverAddressTask first
 * fetches the default receiver on a worker thread. Both paths use request code 60234, which
 * ReceiverAddressResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopOrderSubmitView;

public final class ReceiverAddressClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public ReceiverAddressClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // The progress dialog is shown before the branch, and each path dismisses it: the direct
        // path right after starting, and the task path when it finishes or fails.
        WeShopOrderSubmitView.getProgressDialog(this.view).show();
        if (!WeShopOrderSubmitView.getOrderInfo(this.view).hasReceiver) {
            // no saved address yet: open the address editor directly
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem action = new ActionItem();
            action.actionType = 211;
            intent.putExtra("ActionItem", action);
            WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
            return;
        }
        new Thread(new ReceiverAddressTask(this)).start();
    }
}
