/*
 * Confirm button of the logout dialog. It shows the progress dialog, then runs the logout request
 * on a new thread so the network call stays off the calling thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final LogoutDialogHolder parent;
	
	LogoutConfirmListener(LogoutDialogHolder parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(parent.owner.activity).show();
		new Thread(new LogoutTask(this)).start();
	}

}
