package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.R;

/** The login request failed: says the server could not be reached. */
final class LoginErrorRunnable implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorRunnable(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// Logs the exception, then shows a generic message; the error text itself is never shown.
		ApiClient.logError("LoginTask", "login failed", error);
		Toast.makeText(task.listener.owner.activity, R.string.service_loading_error, Toast.LENGTH_SHORT).show();
	}
}
