/*
 * Dialog button handler that opens the account management screen from the owning activity, with
 * the isExtends extra set to true. The button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3783507.ManageAccountActivity;

final class ExtendAccountClickListener implements DialogInterface.OnClickListener {
	
	private AccountHolder parent;
	
	ExtendAccountClickListener(AccountHolder parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		parent.owner.activity.startActivity(intent);
	}

}
