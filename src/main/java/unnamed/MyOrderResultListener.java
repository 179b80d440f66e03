package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.view.WeShopMyOrderView;

/**
 * Reloads the order list from page 1 when the child screen returns result code 60235.
 */
public final class MyOrderResultListener implements ActivityResultListener {
    private WeShopMyOrderView orderView;

    public MyOrderResultListener(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == 60235) {
            // Clear the list before resetting the page so the reload does not append to stale
            // rows; the list is told, so an empty reload shows the empty hint.
            WeShopMyOrderView.getOrders(this.orderView).clear();
            if (WeShopMyOrderView.getOrderAdapter(this.orderView) != null)
                WeShopMyOrderView.getOrderAdapter(this.orderView).notifyDataSetChanged();
            WeShopMyOrderView.setPageIndex(this.orderView, 1);
            new Thread(WeShopMyOrderView.getLoadRunnable(this.orderView)).start();
        }
    }
}
