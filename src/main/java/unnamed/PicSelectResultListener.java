/*
 * Takes the pictures returned by the picker and updates the evaluation form. No picture or one
 * picture keeps the single-picture view. More pictures switch to a grid with a fresh adapter, move
 * the bottom layout below a fixed view and start an upload for each grid item not yet at full
 * progress. Each upload task gets the item's index into that adapter.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PicSelectResultListener implements ActivityResultListener {
    private WeShopEvaluationView view;

    public PicSelectResultListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList pictures;
        // Any other request or result code, including a cancelled picker, leaves the form
        // untouched.
        if (requestCode != 60234 || resultCode != 50000) {
            return;
        }
        pictures = data.getParcelableArrayListExtra("SelectedPics");
        // A missing list keeps the previous selection, and the layout below is still refreshed
        // from it.
        if (pictures != null) {
            WeShopEvaluationView.setSelectedPics(view, pictures);
        }
        if (WeShopEvaluationView.getSelectedPics(view).size() <= 1) {
            WeShopEvaluationView.getSinglePicView(view).setVisibility(View.VISIBLE);
            WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
        } else {
            WeShopEvaluationView.getSinglePicView(view).setVisibility(View.GONE);
            WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
            WeShopEvaluationView.setImageAdapter(view, new EvaluationImageAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
            WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getImageAdapter(view));
            // The rule is added to the existing params, so earlier rules on the bottom layout stay
            // in place.
            RelativeLayout.LayoutParams parentRule = (RelativeLayout.LayoutParams)WeShopEvaluationView.getBottomLayout(view).getLayoutParams();
            parentRule.addRule(RelativeLayout.BELOW, 2131362402);
            WeShopEvaluationView.getBottomLayout(view).setLayoutParams(parentRule);
            // The loop stops one short of getCount(), so the adapter's last entry gets no upload
            // task; with four entries, items 0 to 2 are checked.
            for (int i = 0; i < WeShopEvaluationView.getImageAdapter(view).getCount() - 1; i++) {
                // Items already at 100 are skipped, so they are not uploaded again when the picker
                // returns a second time.
                if (WeShopEvaluationView.getImageAdapter(view).getPicItem(i).progress != 100) {
                    PhotoUploadTask photoUploadTask = new PhotoUploadTask(view, i);
                    if (Build.VERSION.SDK_INT >= 11) {
                        // Each upload gets its own pool so uploads run in parallel; the pool is shut
                        // down once its upload is handed over, so its thread ends with the upload.
                        ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                        photoUploadTask.executeOnExecutor(pool, new Void[0]);
                        pool.shutdown();
                    } else {
                        photoUploadTask.execute(new Void[0]);
                    }
                }
            }
        }
    }
}
