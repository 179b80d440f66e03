/*
 * Retry button of the module load error dialog: it shows the page's loading dialog and starts the
 * page's load task again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {
	
	private ModuleLoadErrorDialog dialog;
	
	ModuleErrorRetryListener(ModuleLoadErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// The loading dialog is shown first, on the click's thread. ModuleLoadTask dismisses it
		// when the load succeeds or throws.
		ModulePageView.getLoadingDialog(this.dialog.task.view).show();
		new Thread(ModulePageView.getLoadTask(this.dialog.task.view)).start();
	}
}
