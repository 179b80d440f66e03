/*
 * Shows the server's password-change message as a short toast on the activity reached through
 * task.listener.owner; it must run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class ChangePasswordResultRunnable implements Runnable {
	private ChangePasswordTask task;
	private String message;

	ChangePasswordResultRunnable(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
