/*
 * Last step of the no-sub-cities path: run on the view handler, it shows a fixed string resource
 * as a message. It reaches the view through the error runnable, its loader and the click listener.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

final class AddReceiverErrorToastRunnable implements Runnable {

    private AddReceiverCityErrorRunnable parent;

    AddReceiverErrorToastRunnable(AddReceiverCityErrorRunnable erloader) {
        parent = erloader;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(parent.parent.outer.view,
                WeShopReceiverAddressAddView.getActivity(parent.parent.outer.view),
                parent.parent.outer.view.getResources().getString(2131165578));
    }
}
