/*
 * Returns the tapped address to the screen that opened the address list, as the ReceiverInfo extra
 * with result code 10002, and closes the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverSelectClickListener implements View.OnClickListener {
    private int position;
    private ReceiverAddressAdapter adapter;

    ReceiverSelectClickListener(ReceiverAddressAdapter addressAdapter, int pos) {
        adapter = addressAdapter;
        position = pos;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
        Intent intent = new Intent();
        // Cast to Serializable so putExtra stores the whole address object; a non-serializable
        // entry throws ClassCastException.
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressData(adapter.addressView).addresses.get(position));
        adapter.activity.setResult(10002, intent);
        adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
    }
}
