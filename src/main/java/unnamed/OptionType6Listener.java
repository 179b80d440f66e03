/*
 * Log-in row listener: starts LoginActivity from the options adapter's activity, passing isExtends
 * true like the other option rows that open a screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.LoginActivity;

/** Log in row: opens the login screen. */
final class OptionType6Listener implements View.OnClickListener {
	private OptionAdapter owner;

	OptionType6Listener(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
