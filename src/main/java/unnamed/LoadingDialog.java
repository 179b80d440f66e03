/*
 * Wraps a ProgressDialog whose show and dismiss calls are posted to the main looper, so load tasks
 * can call them from worker threads; posts run in call order, so a dismiss called after show takes
 * effect after it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.zhui.client3783507.R;

/** The "loading" spinner a load task shows while it fetches; show and dismiss from any thread. */
public final class LoadingDialog {
	private final ProgressDialog dialog;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private LoadingDialog(Context context) {
		dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		dialog.setCancelable(true);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}

	public void show() {
		handler.post(new Runnable() {
			public void run() {
				dialog.show();
			}
		});
	}

	public void dismiss() {
		handler.post(new Runnable() {
			public void run() {
				// Skips dismissing when nothing is on screen, e.g. on a second dismiss or after
				// the user cancelled it.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
	}
}
