/*
 * Fetches a Weibo detail page for the view's action item and routes the outcome: success shows the
 * content, while a failed response or an exception posts an error runnable to the view's handler.
 */
package unnamed;

import cn.zhui.client3783507.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable {
    /**
     * Package-visible so ResultPostRunnable can reach the view through this task.
     */
    final WeiboDetailPageView view;

    public WeiboDetailLoadTask(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        // The loading flag makes a run that starts while another load is in progress return
        // without fetching.
        if (!WeiboDetailPageView.isLoading(this.view)) {
            WeiboDetailPageView.setLoading(this.view, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                WeiboDetailPageView.setPageData(this.view, ApiClient.getContentShow(WeiboDetailPageView.getHostActivity(this.view), WeiboDetailPageView.getActionItem(this.view).actionType, WeiboDetailPageView.getActionItem(this.view).actionId, "", WeiboDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(this.view), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                if (!WeiboDetailPageView.getPageData(this.view).response.success) {
                    WeiboDetailPageView.getHandler(this.view).post(new ResultPostRunnable(this, WeiboDetailPageView.getPageData(this.view).response));
                } else {
                    WeiboDetailPageView.showContent(this.view, WeiboDetailPageView.getHostActivity(this.view), WeiboDetailPageView.getPageData(this.view).detail.content);
                    WeiboDetailPageView.setLoading(this.view, false);
                    WeiboDetailPageView.getProgressDialog(this.view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                WeiboDetailPageView.setLoading(this.view, false);
                WeiboDetailPageView.getProgressDialog(this.view).dismiss();
                WeiboDetailPageView.getHandler(this.view).post(new LoadErrorRunnable(this, e));
            }
        }
    }
}
