/*
 * Logs the user out. It clears the in-memory login string and the saved login, username and
 * password, resets the TSID and haveSend preferences, sets result 1 and closes the screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class UserInfoLogoutConfirmListener implements DialogInterface.OnClickListener {
	
	private LoginPromptListener parent;
	
	UserInfoLogoutConfirmListener(LoginPromptListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ApiConfig.loginString = "";
		SharedPreferences sp = this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor sEd = sp.edit();
		sEd.putString("loginstr", "");
		sEd.putString("username", "");
		sEd.putString("password", "");
		// commit writes the login preferences synchronously, before the activity result is set.
		sEd.commit();
		this.parent.owner.activity.setResult(1);
		SharedPreferences prefs = this.parent.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client3783507_preferences", Context.MODE_PRIVATE);
		// The second preferences file is written through PrefsWriter, not through the editor used
		// above.
		PrefsWriter pWriter = new PrefsWriter(prefs);
		pWriter.putString("TSID", "");
		pWriter.putBoolean("haveSend", false);
		this.parent.owner.activity.finish();
	}
}
