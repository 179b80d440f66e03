/*
 * Handles taps on the user info panel's login area. With stored login info it asks whether to log
 * out; otherwise it offers login, registration or cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.UserInfoActivity;

final class LoginPromptListener implements View.OnClickListener {
	
	/**
	 * Package-visible so the dialog button listeners built here can open screens from the owner's
	 * activity.
	 */
	final UserInfoPanel owner;
	private String loginInfo;
	
	LoginPromptListener(UserInfoPanel owner, UserInfoActivity act, String loginInfo) {
		this.owner = owner;
		this.loginInfo = loginInfo;
	}

	@Override
	public final void onClick(View v) {
		// loginInfo must not be null, as equals is called on it; only the empty string counts as
		// logged out.
		if (!this.loginInfo.equals("")) {
			new AlertDialog.Builder(owner.activity)
				.setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.note_title)
				.setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.ok, new UserInfoLogoutConfirmListener(this))
				.setNegativeButton(R.string.cancel, new LogoutCancelListener(this))
				.show();
		}
		else {
			new AlertDialog.Builder(this.owner.activity)
				.setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.note_title)
				.setMessage(this.owner.activity.getString(R.string.login_prompt))
				.setPositiveButton(R.string.logingo, new LoginRedirectListener(this))
				.setNeutralButton(R.string.login_confirm_register, new RegisterRedirectListener(this))
				.setNegativeButton(R.string.cancel, new LoginCancelListener(this))
				.show();
		}
	}
}
