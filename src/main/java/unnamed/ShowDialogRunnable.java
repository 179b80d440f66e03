/*
 * Creates and shows a prepared AlertDialog when run. A builder made on a worker thread can be
 * posted to a handler and shown there.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3783507.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable {
	private AlertDialog.Builder builder;

	public ShowDialogRunnable(ContentShowView contentShowView,
			AlertDialog.Builder dialogbuilder) {
		builder = dialogbuilder;
	}

	@Override
	public final void run() {
		builder.create().show();
	}
}
