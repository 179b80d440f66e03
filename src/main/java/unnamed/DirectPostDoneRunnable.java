/*
 * Finishes the evaluation screen after a direct post succeeds: it shows a short toast, sets result
 * code 222 and closes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopEvaluationView;

final class DirectPostDoneRunnable implements Runnable {
    private EvaluationSubmitRunnable task;

    DirectPostDoneRunnable(EvaluationSubmitRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view), 2131165189, Toast.LENGTH_SHORT).show();
        // The order-finish path sets 60235 instead, so the two outcomes reach the caller with
        // different codes.
        WeShopEvaluationView.getActivity(task.listener.view).setResult(222);
        WeShopEvaluationView.getActivity(task.listener.view).finish();
    }
}
