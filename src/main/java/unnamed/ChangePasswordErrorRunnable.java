package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.R;

/** The password change request failed: says the server could not be reached. */
final class ChangePasswordErrorRunnable implements Runnable {
	private ChangePasswordTask task;
	private Exception error;

	ChangePasswordErrorRunnable(ChangePasswordTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// The exception goes to the log only; the user sees a generic message, not its text.
		ApiClient.logError("ChangePasswordTask", "change failed", error);
		Toast.makeText(task.listener.owner.activity, R.string.service_loading_error, Toast.LENGTH_SHORT).show();
	}
}
