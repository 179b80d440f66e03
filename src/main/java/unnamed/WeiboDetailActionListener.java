/*
 * When loaded, hands the page view's fetched page data to its host activity to display.
 */
package unnamed;

import cn.zhui.client3783507.view.WeiboDetailPageView;

public final class WeiboDetailActionListener implements Loadable {
    private WeiboDetailPageView view;

    public WeiboDetailActionListener(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void load() {
        WeiboDetailPageView.getHostActivity(this.view).showContent(WeiboDetailPageView.getPageData(this.view));
    }
}
