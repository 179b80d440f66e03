/*
 * Completes the pay screen on the user's confirmation without a server check. It sets result 1,
 * opens BaseActivity with buyok false and the recipient uid, then finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.WeShopPayActivity;

final class PayDoneDialogListener implements DialogInterface.OnClickListener {
	
	private PayConfirmListener parent;
	
	PayDoneDialogListener(PayConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.activity.setResult(1);
		Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
		ActionItem rg = new ActionItem();
		rg.actionType = 200003;
		// buyok is false here, unlike the server-confirmed path in PayCompleteRunnable, and no
		// ResultCode extra is added.
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
		intent.putExtra("ActionItem", rg);
		this.parent.activity.startActivityForResult(intent, 60234);
		this.parent.activity.finish();
	}
}
