package unnamed;

import cn.zhui.client3783507.view.WeShopEvaluationView;

final class PostErrorMessageRunnable implements Runnable {
    private SubmitRunnable task;
    private ApiResponse result;

    PostErrorMessageRunnable(SubmitRunnable psubmitrunnable, ApiResponse papiresponse) {
        task = psubmitrunnable;
        result = papiresponse;
    }

    @Override
    public final void run() {
        // Shows the message from the order-finish status.
        WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), result.message);
    }
}
