package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopEvaluationView;

/**
 * Only closes the dialog; the evaluation view argument is unused.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(WeShopEvaluationView wesevaluationview) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
