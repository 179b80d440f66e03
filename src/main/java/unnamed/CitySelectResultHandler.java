/*
 * Handles results from a deeper city picker screen opened with request code 60234. Result 10000
 * passes the chosen-path intent unchanged to this screen's caller and closes, while 10001 just
 * closes, so a pick at the deepest level unwinds every picker screen.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.view.WeShopSelectCityView;

public final class CitySelectResultHandler implements ActivityResultListener {
    public CitySelectResultHandler(WeShopSelectCityView view) {
        selectCityView = view;
    }

    private WeShopSelectCityView selectCityView;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopSelectCityView.getActivity(selectCityView).setResult(10000, data);
            WeShopSelectCityView.getActivity(selectCityView).finish();
        } else if (requestCode == 60234 && resultCode == 10001) {
            WeShopSelectCityView.getActivity(selectCityView).finish();
        }
    }
}
