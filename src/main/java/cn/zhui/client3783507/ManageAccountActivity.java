package cn.zhui.client3783507;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account menu: change user name, change password, log in, user info. */
public class ManageAccountActivity extends HeaderActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view gets the activity twice, once as the context and once as its HeaderActivity,
		// including its handler.
		setContentView(new ManageAccountView(this, this));
	}
}
