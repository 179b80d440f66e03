/*
 * Posted to the submit view's handler when the server rejects an order, so the server's status
 * message is shown from the handler's thread instead of the submitting worker thread.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

final class OrderSubmitResultRunnable implements Runnable {
    private OrderSubmitTask submitTask;
    private SubmitResult result;

    OrderSubmitResultRunnable( OrderSubmitTask submitTask, SubmitResult result) {
        this.submitTask = submitTask;
        this.result = result;
    }

    public final void run() {
        WeShopOrderSubmitView.showMessage(this.submitTask.owner.view, WeShopOrderSubmitView.getActivity(this.submitTask.owner.view), this.result.status.message);
    }
}
