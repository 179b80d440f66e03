/*
 * Shows a fixed hint from resources on the evaluation view when picture selection is asked for but
 * no cover is available.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopEvaluationView;

final class NoCoverHintRunnable implements Runnable {
    private PicSelectClickListener listener;

    NoCoverHintRunnable(PicSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(listener.view, WeShopEvaluationView.getActivity(listener.view), WeShopEvaluationView.getActivity(listener.view).getString(2131165383));
    }
}
