/*
 * Answers a refresh request by having the page view reload itself against its host activity.
 */
package unnamed;

import cn.zhui.client3783507.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements WeiboPageRefreshCallback {
    private WeiboDetailPageView view;

    public WeiboDetailRefreshListener(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        this.view.reload(this.view, WeiboDetailPageView.getHostActivity(this.view));
    }
}
