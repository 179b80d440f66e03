/*
 * Starts BaseActivity for a result from the evaluation grid's add-picture cell, sending a new
 * action item, the first cover entry and the currently selected pictures as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPictureClickListener implements View.OnClickListener {
    private EvaluationImageAdapter adapter;

    AddPictureClickListener(EvaluationImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.evaluationView), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200007;
        // get(0) needs a non-empty cover list; an empty one throws IndexOutOfBoundsException
        // before any activity starts.
        intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(this.adapter.evaluationView).get(0));
        intent.putExtra("ActionItem", actionItem);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.evaluationView));
        // The reply comes back to this activity's onActivityResult under request code 60234.
        WeShopEvaluationView.getActivity(this.adapter.evaluationView).startActivityForResult(intent, 60234);
    }
}
