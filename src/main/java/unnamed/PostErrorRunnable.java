/*
 * Shows the status message from a failed direct post of an evaluation on the evaluation view.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopEvaluationView;

final class PostErrorRunnable implements Runnable {
    private EvaluationSubmitRunnable task;
    private PostResponse result;

    PostErrorRunnable(EvaluationSubmitRunnable task, PostResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), result.status.message);
    }
}
