/*
 * Positive button of the exit dialog: sets the HTML-mode activity's result to -1 (RESULT_OK),
 * shuts the application down, then ends the process.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.MyApplication;

final class ExitClickListener implements DialogInterface.OnClickListener {
	private HtmlDragTouchListener dragListener;
	
	ExitClickListener(HtmlDragTouchListener d) {
		this.dragListener=d;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.dragListener.holder.host.activity.setResult(-1);
		MyApplication.instance.shutdown();
		System.exit(0);
    }
}
