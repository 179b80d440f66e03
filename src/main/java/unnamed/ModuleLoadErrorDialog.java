/*
 * Posted to the UI thread by ModuleLoadTask when loading throws. It shows an alert with the
 * exception's message and two buttons, retry and exit, each handled by its own listener that holds
 * this object.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3783507.view.ModulePageView;

final class ModuleLoadErrorDialog implements Runnable {

	/**
	 * Package-visible so the button listeners can reach the page view through task.view.
	 */
	final ModuleLoadTask task;
	private Exception error;
	
	ModuleLoadErrorDialog (ModuleLoadTask task, Exception error){
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(task.view)).setIcon(2130837672)
                               .setTitle(2131165224)
                               .setMessage(error.getMessage())
                               .setPositiveButton(2131165223, new ModuleErrorRetryListener(this))
                               .setNegativeButton(2131165275, new ModuleErrorExitListener(this))
                               .show();
	}
}
