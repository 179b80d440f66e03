/*
 * Shows the message of an exception raised while submitting an evaluation, after the submit thread
 * posts it through the evaluation view's handler.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopEvaluationView;

final class EvaluationSubmitErrorRunnable implements Runnable {
    private EvaluationSubmitRunnable task;
    private Exception exception;

    EvaluationSubmitErrorRunnable(EvaluationSubmitRunnable task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), exception.getMessage());
    }
}
