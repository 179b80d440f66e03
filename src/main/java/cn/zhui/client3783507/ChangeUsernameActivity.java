package cn.zhui.client3783507;

import android.os.Bundle;

import unnamed.ChangeUsernameView;

/** Change the user name, confirmed with the password. */
public class ChangeUsernameActivity extends HeaderActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is passed both as the context and as the HeaderActivity the view works
		// with.
		setContentView(new ChangeUsernameView(this, this));
	}
}
