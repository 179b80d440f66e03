/*
 * Handles the submit button of the evaluation form. It hides the keyboard, then either starts a
 * background thread that sends the evaluation with the uploaded picture ids, or shows a toast when
 * the form is not ready.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopEvaluationView;

public final class EvaluationSubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView view;
    final ActionItem actionItem;

    public EvaluationSubmitClickListener(WeShopEvaluationView view, ActionItem actionItem) {
        this.view = view;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View view1) {
        WeShopEvaluationView.getInputManager(view).hideSoftInputFromWindow(WeShopEvaluationView.getInputView(view).getWindowToken(), 0);
        if (WeShopEvaluationView.isReadyToSubmit(view)) {
            // Builds a comma-terminated id list from the first picture of each upload result, so
            // ids 5 and 9 give "5,9,", and no uploads give "".
            String picIds = "";
            int i = 0;
            do {
                if (i >= WeShopEvaluationView.getUploadResults(view).size())
                    break;
                picIds = (new StringBuilder(String.valueOf(picIds))).append(WeShopEvaluationView.getUploadResults(view).get(i).pics.get(0).id).append(",").toString();
                i++;
            } while (true);
            (new Thread(new EvaluationSubmitRunnable(this, picIds))).start();
        } else {
            Toast.makeText(WeShopEvaluationView.getActivity(view), 2131165604, Toast.LENGTH_SHORT).show();
        }
    }
}
