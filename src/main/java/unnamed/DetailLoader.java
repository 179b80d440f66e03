/*
 * Starts the background work for the detail page. A detail-info task runs when the page has a
 * detail container and the item asks for it, and an extra task runs unless extras are turned off
 * app-wide. Each task is stored on the page view before it starts, and both run on one static pool
 * shared by every loader.
 */
package unnamed;

import android.os.Build;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DetailLoader implements Loadable {
    /** One pool for the tasks of every load, so its threads are reused and not left behind. */
    private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    private WeShopDetailPageView pageView;
    private ItemInfo itemInfo;

    public DetailLoader(WeShopDetailPageView view, ItemInfo info) {
        this.pageView = view;
        this.itemInfo = info;
    }

    /**
     * Starts the detail task and the extra task, on the shared pool from API 11 on.
     */
    @Override
    public final void load() {
        // Both conditions must hold; a null container skips the detail task even when showDetail
        // is set.
        if (WeShopDetailPageView.getDetailContainer(pageView) != null && itemInfo.options.showDetail) {
            WeShopDetailPageView.setDetailInfoTask(pageView, new DetailInfoTask(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getDetailContainer(pageView), null, itemInfo.detailKey));
            if (Build.VERSION.SDK_INT >= 11)
                WeShopDetailPageView.getDetailInfoTask(pageView).executeOnExecutor(POOL);
            else
                WeShopDetailPageView.getDetailInfoTask(pageView).execute();
        }
        // This check is separate from the one above, so either task can start without the other.
        if (!MyApplication.extraDisabled) {
            WeShopDetailPageView.setDetailExtraTask(pageView, new DetailExtraTask(WeShopDetailPageView.getActivity(pageView)));
            if (Build.VERSION.SDK_INT >= 11)
                WeShopDetailPageView.getDetailExtraTask(pageView).executeOnExecutor(POOL);
            else
                WeShopDetailPageView.getDetailExtraTask(pageView).execute();
        }
    }
}
