/*
 * Opens the address at its position for editing in a new BaseActivity. It passes the address as
 * ReceiverInfo along with an ActionItem of type 200004, under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverEditClickListener implements View.OnClickListener {
    private int position;
    private ReceiverAddressAdapter adapter;

    ReceiverEditClickListener(ReceiverAddressAdapter addressAdapter, int pos) {
        adapter = addressAdapter;
        position = pos;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
        Intent intent = new Intent(adapter.activity, BaseActivity.class);
        // The cast requires the stored address to be Serializable, otherwise it throws
        // ClassCastException.
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressData(adapter.addressView).addresses.get(position));
        ActionItem action = new ActionItem();
        action.actionType = 200004;
        intent.putExtra("ActionItem", action);
        adapter.activity.startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
    }

}
