package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.UserInfoActivity;

/** The user's name and a button that offers log out, or log in and register when logged out. */
public final class UserInfoPanel extends LinearLayout {
	final UserInfoActivity activity;

	public UserInfoPanel(UserInfoActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		TextView name = new TextView(activity);
		// Mode 0 is MODE_PRIVATE; an empty name shows when no username is stored.
		name.setText(activity.getString(R.string.username) + "："
				+ activity.getSharedPreferences("login", 0).getString("username", ""));
		addView(name);
		Button button = new Button(activity);
		button.setId(R.id.userinfo_login);
		button.setText(R.string.logingoout);
		// The listener gets the login string as it is now; a later login does not change it.
		button.setOnClickListener(new LoginPromptListener(this, activity, ApiConfig.loginString));
		addView(button);
	}
}
