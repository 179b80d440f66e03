/*
 * Gives city picker rows a pressed colour while touched and restores their normal background when
 * the touch ends. The restore follows the same level and row cases as CityListAdapter.getView, so
 * the marked upper-level rows get their colour back.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    CityItemTouchListener(CityListAdapter cityAdapter, int pos) {
        position = pos;
        adapter = cityAdapter;
    }

    private int position;
    private CityListAdapter adapter;


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE, so a move keeps the highlight and any
        // other action, such as up or cancel, restores the background.
        if (motionEvent.getAction() == 0) {
            view.setBackgroundColor(view.getResources().getColor(2131230815));
        } else if (motionEvent.getAction() != 2) {
            // restore the background used by the adapter
            switch (WeShopSelectCityView.getLevel(adapter.cityView)) {
                case 1:
                    if (this.position == 0) {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(2131230814)));
                        break;
                    }
                    // -1 is the colour int for opaque white.
                    view.setBackgroundColor(-1);
                    break;
                case 2:
                    if (this.position == 0) {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(2131230814)));
                        break;
                    } else if (this.position == 1) {
                        // Replacing "#ff" with "#7f" lowers the alpha byte, so "#ffaabbcc" becomes
                        // "#7faabbcc"; a string that does not contain lowercase "#ff" is parsed
                        // unchanged.
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(2131230814).replace("#ff", "#7f")));
                        break;
                    } else {
                        view.setBackgroundColor(-1);
                        break;
                    }
                default:
                    view.setBackgroundColor(-1);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the row's click listener still receives
        // the tap.
        return false;
    }
}
