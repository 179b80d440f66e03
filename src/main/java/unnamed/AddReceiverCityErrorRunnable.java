/*
 * Posted to the view handler by AddReceiverCityLoader when the city list succeeds but has no
 * sub-cities. Its run posts an AddReceiverErrorToastRunnable through that same handler.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

final class AddReceiverCityErrorRunnable implements Runnable {
    final AddReceiverCityLoader parent;

    AddReceiverCityErrorRunnable(AddReceiverCityLoader loader) {
        parent = loader;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.getHandler(parent.outer.view).post(
                new AddReceiverErrorToastRunnable(this));
    }
}
