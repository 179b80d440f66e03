/*
 * Holds a WeShopMyOrderView and passes each OrderInfo given to bindOrder straight to that view.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopMyOrderView;

public class WeShopOrderBinder {
    public final WeShopMyOrderView view;

    public WeShopOrderBinder(WeShopMyOrderView orderView) {
        view = orderView;
    }

    public void bindOrder(OrderInfo order) {
        view.bindOrder(order);
    }
}
