/*
 * Sends the user from the order list back to the app's main screen, using the order view's
 * activity both to build the intent and to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.main;
import cn.zhui.client3783507.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener {
    private WeShopMyOrderView orderView;

    public MyOrderHomeClickListener(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP: return to the existing main screen
        intent.setFlags(67108864);
        // addFlags keeps the clear-top bit that setFlags just set; a second setFlags call would
        // replace it.
        intent.addFlags(536870912);
        WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
    }
}
