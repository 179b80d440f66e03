/*
 * A dialog button listener whose click does nothing; its constructor takes the add-address view
 * but keeps no reference to it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

public final class AddReceiverNoOpDialogListener implements
        android.content.DialogInterface.OnClickListener {
    public AddReceiverNoOpDialogListener(
            WeShopReceiverAddressAddView weShopReceiverAddressAddView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
