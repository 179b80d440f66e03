/*
 * Runs on a worker thread started by AddReceiverClickListener, fetches the city list and picks one
 * of three outcomes. A failed status posts AddReceiverCityFailedRunnable to the view handler. A
 * successful list with sub-cities opens BaseActivity for a result. A successful list without
 * sub-cities posts AddReceiverCityErrorRunnable. The loading dialog shown by the click listener is
 * dismissed on every path, including when an exception is thrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopReceiverAddressAddView;

final class AddReceiverCityLoader implements Runnable {
    final AddReceiverClickListener outer;

    AddReceiverCityLoader(AddReceiverClickListener listener) {
        outer = listener;
    }

    @Override
    public final void run() {
        try {
            CityListResult cityListResult = ApiClient.fetchCityList(
                    WeShopReceiverAddressAddView.getActivity(outer.view), 1);
            if (!cityListResult.status.success) {
                WeShopReceiverAddressAddView.getHandler(outer.view).post(
                        new AddReceiverCityFailedRunnable(this, cityListResult));
            } else if (cityListResult.hasSubCities) {
                Intent intent = new Intent(
                        WeShopReceiverAddressAddView.getActivity(outer.view),
                        BaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityListInfo", cityListResult);
                // The picker starts at level 0, and request code 60234 is the code
                // CityPickResultListener checks when the result comes back.
                bundle.putInt("level", 0);
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = 200005;
                intent.putExtra("ActionItem", actionItem);
                WeShopReceiverAddressAddView.getActivity(outer.view)
                        .startActivityForResult(intent, 60234);
            } else {
                WeShopReceiverAddressAddView.getHandler(outer.view).post(
                        new AddReceiverCityErrorRunnable(this));
            }
            outer.view.loadingDialog.dismiss();
        } catch (Exception e) {
            outer.view.loadingDialog.dismiss();
            e.printStackTrace();
        }
    }
}
