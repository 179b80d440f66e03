package cn.zhui.client3783507;

import android.os.Bundle;

import unnamed.LoginView;

/** Log in with user name and password; closes with RESULT_OK once logged in. */
public class LoginActivity extends HeaderActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view gets the activity twice, once as the context and once as its HeaderActivity.
		setContentView(new LoginView(this, this));
	}
}
