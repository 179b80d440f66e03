package cn.zhui.client3783507;

import android.os.Bundle;

import unnamed.ChangePasswordView;

/** Change the password: the old one and the new one. */
public class ChangePasswordActivity extends HeaderActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is passed both as the context and as the HeaderActivity the view works
		// with.
		setContentView(new ChangePasswordView(this, this));
	}
}
