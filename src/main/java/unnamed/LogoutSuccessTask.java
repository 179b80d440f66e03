/*
 * Posted after a successful logout. It clears the global logged-in flag, returns result code 10099
 * with the isFromUserInfo flag, shows a short toast and closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.OptionListActivity;

final class LogoutSuccessTask implements Runnable {

	private LogoutTask parent;
	
	LogoutSuccessTask(LogoutTask parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		MyApplication.loggedIn = false;
		Intent data = new Intent();
		data.putExtra("isFromUserInfo", parent.parent.parent.owner.activity.isFromUserInfo);
		parent.parent.parent.owner.activity.setResult(10099, data);
		Toast.makeText(parent.parent.parent.owner.activity, parent.parent.parent.owner.activity.getString(2131165298), 0).show();
		parent.parent.parent.owner.activity.finish();
		// The progress dialog is dismissed after finish, because finish only requests that the
		// activity close.
		OptionListActivity.getProgressDialog(parent.parent.parent.owner.activity).dismiss();
	}

}
