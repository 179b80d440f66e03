/*
 * Exit button of the person page's load error dialog: it finishes the activity that hosts the page
 * view of the failed PersonLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.PersonDetailPageView;

final class PersonErrorExitListener implements DialogInterface.OnClickListener {

	private PersonLoadErrorDialog dialog;
	
	PersonErrorExitListener(PersonLoadErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// The parameter shadows the field, so this.dialog is needed to reach the task.
		PersonDetailPageView.getActivity(this.dialog.task.view).finish();
	}
}
