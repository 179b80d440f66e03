/*
 * Sends the user from the login prompt to RegActivity, flagging the intent with isExtends, then
 * finishes the activity that showed the prompt.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3783507.RegActivity;

final class RegisterRedirectListener implements DialogInterface.OnClickListener {
	
	private LoginPromptListener parent;
	
	RegisterRedirectListener(LoginPromptListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.parent.owner.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(intent);
		// Finishing after the start removes the prompting screen, so going back from registration
		// does not return to it.
		this.parent.owner.activity.finish();
	}
}
