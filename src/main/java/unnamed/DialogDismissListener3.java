package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopDetailPageView;

/**
 * Only closes the dialog; the view argument is never used.
 */
public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    public DialogDismissListener3(WeShopDetailPageView paramWeShopDetailPageView) {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
