/*
 * Dialog click handler with an empty body, so pressing its button runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(BaseActivity baseActivity) {
        super();
    }

    public final void onClick(DialogInterface dialog, int which) {
        // 空实现
    }
}
