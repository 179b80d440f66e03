/*
 * Carries a failed city-list result from AddReceiverCityLoader to the view handler. When run, it
 * shows that result's status message through the add-address view's showMessage.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

final class AddReceiverCityFailedRunnable implements Runnable {
    private AddReceiverCityLoader parent;
    private CityListResult cityList;

    AddReceiverCityFailedRunnable(AddReceiverCityLoader addReceiverCityLoader,
            CityListResult cityListResult) {
        this.parent = addReceiverCityLoader;
        this.cityList = cityListResult;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.parent.outer.view,
                WeShopReceiverAddressAddView.getActivity(this.parent.outer.view),
                this.cityList.status.message);
    }
}
