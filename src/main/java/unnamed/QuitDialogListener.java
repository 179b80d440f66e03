/*
 * On confirming the quit dialog opened from the HTML menu, it sets RESULT_OK on the activity, runs
 * the application's shutdown and then ends the process with System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.MyApplication;

final class QuitDialogListener implements DialogInterface.OnClickListener {
    private HtmlMenuClickListener owner;

    QuitDialogListener(HtmlMenuClickListener menuListener) {
        super();
        owner = menuListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // 设置结果为确定后退出进程
        owner.task.host.activity.setResult(-1);
        MyApplication.instance.shutdown();
        System.exit(0);
    }
}
