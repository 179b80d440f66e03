package unnamed;

import android.app.AlertDialog;

/** Tells the user the device could not be registered, with the server's message or the error's. */
final class RegisterFailureRunnable implements Runnable {
	private RegisterTask task;

	RegisterFailureRunnable(RegisterTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// With a null listener the button only closes the dialog. task.title supplies the message.
		new AlertDialog.Builder(task.context).setIcon(2130837672).setTitle(2131165224)
				.setMessage(task.title).setPositiveButton(2131165271, null).show();
	}
}
