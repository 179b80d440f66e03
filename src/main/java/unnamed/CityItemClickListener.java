/*
 * Handles a tap on a row of the city picker. The rows in front of the current level stand for
 * upper-level choices, and tapping one closes screens. Tapping a real city either loads the next
 * level on a background thread through CityLoadTask or, at the last level, returns the whole
 * chosen path to the caller.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3783507.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
    /**
     * Row index into the adapter's list, read by CityLoadTask to find the tapped city.
     */
    final int position;
    final CityListAdapter adapter;

    CityItemClickListener(CityListAdapter cityAdapter, int pos) {
        adapter = cityAdapter;
        position = pos;
    }
    @Override
    public final void onClick(View view) {
        WeShopSelectCityView.getProgressDialog(adapter.cityView).show();
        if (position >= WeShopSelectCityView.getLevel(adapter.cityView)) {
            // below the last level the choice is final, otherwise load the next level
            if (WeShopSelectCityView.getLevel(adapter.cityView) < 2) {
                new Thread(new CityLoadTask(this)).start();
            } else {
                // At level 2 or deeper the tapped city completes the path. It is appended to
                // preCities and sent back with result 10000, which each parent's
                // CitySelectResultHandler forwards upward.
                WeShopSelectCityView.getPreCities(adapter.cityView).add(adapter.cities.get(position));
                Intent intent2 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.cityView));
                intent2.putExtras(bundle);
                WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, intent2);
                WeShopSelectCityView.getActivity(adapter.cityView).finish();
            }
        } else if (position == 1) {
            // Row 1 closes only this screen, going back one level.
            WeShopSelectCityView.getActivity(adapter.cityView).finish();
        } else if (position == 0) {
            // At level 2, row 0 returns 10001, so the parent's CitySelectResultHandler also
            // finishes and two levels close at once; at level 1 only this screen closes.
            if (WeShopSelectCityView.getLevel(adapter.cityView) == 2) {
                WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
            }
            WeShopSelectCityView.getActivity(adapter.cityView).finish();
        }
        WeShopSelectCityView.getProgressDialog(adapter.cityView).dismiss();
    }
}
