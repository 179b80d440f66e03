/*
 * Closes a dialog on whichever button is pressed; the evaluation view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopEvaluationView;

public final class EvaluationDismissDialogListener implements DialogInterface.OnClickListener {

    public EvaluationDismissDialogListener(WeShopEvaluationView view) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
