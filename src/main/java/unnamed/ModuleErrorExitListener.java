/*
 * Exit button of the module load error dialog: it finishes the activity that hosts the page view
 * of the failed ModuleLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.ModulePageView;

final class ModuleErrorExitListener implements DialogInterface.OnClickListener {
	
	private ModuleLoadErrorDialog dialog;
	
	ModuleErrorExitListener(ModuleLoadErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// The parameter shadows the field, so this.dialog is needed to reach the task.
		ModulePageView.getActivity(this.dialog.task.view).finish();
	}
}
