/*
 * Shows the server's status message on the evaluation view when the order-finish request reports
 * failure.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopEvaluationView;

final class PostErrorMessageRunnable implements Runnable {
    private EvaluationSubmitRunnable task;
    private ApiResponse result;

    PostErrorMessageRunnable(EvaluationSubmitRunnable task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), result.message);
    }
}
