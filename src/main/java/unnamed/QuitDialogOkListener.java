/*
 * Same quit sequence for the dialog behind HtmlQuitClickListener: RESULT_OK on the activity,
 * application shutdown, then System.exit(0), after which nothing else runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.MyApplication;

final class QuitDialogOkListener implements DialogInterface.OnClickListener {
    private HtmlQuitClickListener owner;

    QuitDialogOkListener(HtmlQuitClickListener quitListener) {
        super();
        owner = quitListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.task.host.activity.setResult(-1);
        MyApplication.instance.shutdown();
        System.exit(0);
    }
}
