/*
 * Register row listener: starts RegActivity from the options adapter's activity, passing isExtends
 * true like the other option rows that open a screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.RegActivity;

/** Register row: opens registration. */
final class OptionType7Listener implements View.OnClickListener {
	private OptionAdapter owner;

	OptionType7Listener(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
