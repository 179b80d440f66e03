/*
 * Posted after a failed logout. It shows a short toast from a string resource, then closes the
 * progress dialog.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.OptionListActivity;

final class LogoutFailureTask implements Runnable {

	private LogoutTask parent;

	
	LogoutFailureTask(LogoutTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		Toast.makeText(parent.parent.parent.owner.activity, parent.parent.parent.owner.activity.getString(2131165299), 0).show();
		OptionListActivity.getProgressDialog(parent.parent.parent.owner.activity).dismiss();
	}

}
