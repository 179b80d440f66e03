/*
 * Starts the city-list load: each click shows the view's loading dialog and then runs
 * AddReceiverCityLoader on a new thread, which dismisses the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

public final class AddReceiverClickListener implements
        android.view.View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public AddReceiverClickListener(WeShopReceiverAddressAddView address) {
        view = address;
    }

    @Override
    public final void onClick(View v) {
        view.loadingDialog.show();
        (new Thread(new AddReceiverCityLoader(this))).start();
    }

}
