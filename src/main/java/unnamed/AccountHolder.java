/*
 * Listens for clicks on the account row and opens a dialog with the user name saved under
 * "username" in the "login" preferences, or empty if none is saved. Its positive button passes on
 * to ExtendAccountClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3783507.R;

/** Account row: shows the user name and offers to manage the account. */
final class AccountHolder implements View.OnClickListener {
	final OptionAdapter owner;

	AccountHolder(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(owner.activity)
			.setTitle(R.string.accountmana)
			.setMessage(owner.activity.getString(R.string.username) + "："
					+ owner.activity.getSharedPreferences("login", 0).getString("username", ""))
			.setPositiveButton(R.string.accountmana, new ExtendAccountClickListener(this))
			.setNegativeButton(R.string.cancel, null)
			.show();
	}
}
