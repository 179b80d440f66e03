/*
 * Restores an evaluation picture after its upload threw. Progress 0 keeps the "0%" text and a
 * full-height mask (image height * 100 / 100), and hasDelete 1 brings the delete button back on
 * the next refresh.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopEvaluationView;

final class UploadResetRunnable implements Runnable {
    private PhotoUploadTask task;

    UploadResetRunnable(PhotoUploadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.getImageAdapter(this.task.evaluationView).getPicItem(this.task.position).progress = 0;
        WeShopEvaluationView.getImageAdapter(this.task.evaluationView).getPicItem(this.task.position).hasDelete = 1;
        WeShopEvaluationView.getImageAdapter(this.task.evaluationView).notifyDataSetChanged();
    }
}
