/*
 * Shows a failed load's message in a dialog. On retry it shows the loading spinner again and
 * reruns the load on a new thread. The two public constructors turn a content task and a detail
 * task into the same activity, retry runnable and spinner; the content task retries its view's
 * loadContent, and the detail task retries itself.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeiboDetailPageView;

/** A load that threw: shows the error with retry, which runs the load again, and close. */
public final class LoadErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private Activity activity;
	private Runnable retry;
	private LoadingDialog progress;
	private Exception error;

	public LoadErrorRunnable(LoadContentRunnable task, Exception error) {
		this(task.view.context, task.view.loadContent, task.view.progressDialog, error);
	}

	public LoadErrorRunnable(WeiboDetailLoadTask task, Exception error) {
		this(WeiboDetailPageView.getHostActivity(task.view), task,
				WeiboDetailPageView.getProgressDialog(task.view), error);
	}

	private LoadErrorRunnable(Activity activity, Runnable retry, LoadingDialog progress, Exception error) {
		this.activity = activity;
		this.retry = retry;
		this.progress = progress;
		this.error = error;
	}

	@Override
	public final void run() {
		// Builds and shows an AlertDialog, so this must run on the UI thread; the negative button
		// has no listener and only closes the dialog.
		new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224)
				.setMessage(error.getMessage()).setPositiveButton(2131165223, this)
				.setNegativeButton(2131165225, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The spinner is shown before the thread starts, so it is already up while the retried
		// load runs.
		progress.show();
		new Thread(retry).start();
	}
}
