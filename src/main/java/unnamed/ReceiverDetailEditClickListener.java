/*
 * Opens the edit form for the shown receiver. It builds a BaseActivity intent marked IsModify,
 * carrying the current ReceiverInfo and an action item of type 213, and starts it for a result
 * with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailEditClickListener implements
android.view.View.OnClickListener {
    private WeShopReceiverAddressDetailView view;

    public ReceiverDetailEditClickListener(
            WeShopReceiverAddressDetailView weShopReceiverAddressDetailView) {
        this.view = weShopReceiverAddressDetailView;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView
                .getActivity(this.view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView
                .getReceiverInfo(this.view));
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 213;
        intent.putExtra("ActionItem", actionitem);
        WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(
                intent, 60234);
        // The loading dialog is shown and dismissed within this one click, because
        // startActivityForResult returns without waiting for the form.
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();

    }

}
