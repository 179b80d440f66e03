/*
 * Runnable that calls WeShopShopHomeView.refresh on the view given at construction, so the refresh
 * can be passed wherever a Runnable is accepted.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask implements Runnable {
    public ShopHomeRefreshTask(WeShopShopHomeView view) {
        shopHomeView = view;
    }

    private WeShopShopHomeView shopHomeView;

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(shopHomeView);
    }
}
