package unnamed;

import cn.zhui.client3783507.view.WeShopEvaluationView;

final class ShowHintRunnable implements Runnable {
    private PicSelectClickListener listener;

    ShowHintRunnable(PicSelectClickListener pselectclicklistener) {
        listener = pselectclicklistener;
    }

    @Override
    public final void run() {
        // Runs on the handler's thread to show the no-cover hint.
        WeShopEvaluationView.showMessage(listener.view, WeShopEvaluationView.getActivity(listener.view), WeShopEvaluationView.getActivity(listener.view).getString(2131165383));
    }
}
