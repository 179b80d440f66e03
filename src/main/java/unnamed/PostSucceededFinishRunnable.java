/*
 * Closes the evaluation screen after the order-finish request succeeds: it shows a short toast,
 * sets result code 60235, then finishes.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopEvaluationView;

final class PostSucceededFinishRunnable implements Runnable {
    private EvaluationSubmitRunnable task;

    PostSucceededFinishRunnable(EvaluationSubmitRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view), 2131165189, Toast.LENGTH_SHORT).show();
        // The result is set before finish so that it is delivered with the closing activity.
        WeShopEvaluationView.getActivity(task.listener.view).setResult(60235);
        WeShopEvaluationView.getActivity(task.listener.view).finish();
    }
}
