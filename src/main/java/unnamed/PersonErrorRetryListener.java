/*
 * Retry button of the person page's load error dialog: it restarts the page's load task on a new
 * thread and shows the loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.PersonDetailPageView;

final class PersonErrorRetryListener implements DialogInterface.OnClickListener {

	private PersonLoadErrorDialog dialog;
	
	PersonErrorRetryListener(PersonLoadErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// The thread starts before the dialog is shown; the task dismisses the dialog when it
		// succeeds or throws.
		new Thread(PersonDetailPageView.getLoadTask(this.dialog.task.view)).start();
		PersonDetailPageView.getLoadingDialog(this.dialog.task.view).show();
	}	
}
