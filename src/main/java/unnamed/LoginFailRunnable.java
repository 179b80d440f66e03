/*
 * Toasts the refused login's status message on the activity reached through the task's listener
 * and its owner; Toast needs a thread with a Looper.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's reason for a refused login. */
final class LoginFailRunnable implements Runnable {
	private LoginTask task;
	private LoginResponse response;

	LoginFailRunnable(LoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast.makeText(task.listener.owner.activity, response.status.message, Toast.LENGTH_SHORT).show();
	}
}
