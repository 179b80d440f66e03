package unnamed;

import cn.zhui.client3783507.view.WeShopEvaluationView;

final class ExceptionMessageRunnable implements Runnable {
    private SubmitRunnable task;
    private Exception exception;

    ExceptionMessageRunnable(SubmitRunnable psubmitrunnable, Exception pexception) {
        task = psubmitrunnable;
        exception = pexception;
    }

    @Override
    public final void run() {
        // The exception message may be null.
        WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), exception.getMessage());
    }
}
