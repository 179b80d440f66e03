/*
 * Opens the picture picker for the evaluation form, passing the first cover, an action of type
 * 200007 and the pictures already picked. With no cover it posts a hint instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicSelectClickListener implements View.OnClickListener {
    final WeShopEvaluationView view;

    public PicSelectClickListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view1) {
        // At least one cover is needed because the first one is sent as the CoverInfo extra.
        if (WeShopEvaluationView.getCoverList(view).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200007;
            intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverList(view).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
            // Request code 60234 is what PicSelectResultListener checks for.
            WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
        } else {
            // The hint is posted to the view's handler rather than shown directly.
            WeShopEvaluationView.getHandler(view).post(new NoCoverHintRunnable(this));
        }
    }
}
