/*
 * Keeps a counter of characters left under a 140-character limit in step with the evaluation
 * input.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3783507.view.WeShopEvaluationView;

public final class CommentLengthWatcher implements TextWatcher {
    private WeShopEvaluationView view;

    public CommentLengthWatcher(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The count is not clamped: 25 characters give 115, and 150 give -10.
        int i = 140 - editable.length();
        // The count replaces each "#" in the string resource, and the result is shown in the
        // counter view.
        WeShopEvaluationView.getCountView(view).setText(WeShopEvaluationView.getActivity(view).getString(2131165614).replace("#", String.valueOf(i)));
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
