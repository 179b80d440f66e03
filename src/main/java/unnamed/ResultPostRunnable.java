/*
 * Carries a failed load response back through the page view's handler so the view can show the
 * error with its host activity.
 */
package unnamed;

import cn.zhui.client3783507.view.WeiboDetailPageView;

final class ResultPostRunnable implements Runnable {
    private WeiboDetailLoadTask owner;
    private ApiResponse result;

    ResultPostRunnable(WeiboDetailLoadTask task, ApiResponse response) {
        this.owner = task;
        this.result = response;
    }

    public final void run() {
        this.owner.view.showLoadError(WeiboDetailPageView.getHostActivity(this.owner.view), this.result);
    }
}
