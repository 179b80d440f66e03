/*
 * Dismisses the dialog when its button is pressed; the detail view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class DetailDialogDismissListener implements DialogInterface.OnClickListener {
    public DetailDialogDismissListener(WeShopDetailPageView detailView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
