/*
 * Posted by PersonLoadTask when loading throws. It shows an alert with the exception's message, a
 * retry button and an exit button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3783507.view.PersonDetailPageView;

final class PersonLoadErrorDialog implements Runnable {

	final PersonLoadTask task;
	private Exception error;

	PersonLoadErrorDialog(PersonLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run() {
		// Any failure while building or showing the dialog is only printed, so this posted task
		// does not throw into the thread that runs it.
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(task.view))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(error.getMessage())
					.setPositiveButton(2131165223,
							new PersonErrorRetryListener(this))
					.setNegativeButton(2131165225,
							new PersonErrorExitListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
