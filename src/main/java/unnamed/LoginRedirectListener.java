/*
 * Sends the user from the login prompt to LoginActivity, flagging the intent with isExtends, then
 * finishes the activity that showed the prompt.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3783507.LoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
	
	private LoginPromptListener parent;
	
	LoginRedirectListener(LoginPromptListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.parent.owner.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(intent);
		// Finishing after the start removes the prompting screen, so going back from login does
		// not return to it.
		this.parent.owner.activity.finish();
	}
}
