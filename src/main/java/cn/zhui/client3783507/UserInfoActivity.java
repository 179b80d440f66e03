package cn.zhui.client3783507;

import android.os.Bundle;

import unnamed.UserInfoPanel;

/** The signed-in user's basic info, with log in or log out. */
public class UserInfoActivity extends HeaderActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.userinfo), null);
		// UserInfoPanel supplies the whole content below the header.
		setContentView(new UserInfoPanel(this));
	}
}
