/*
 * Finishes a confirmed payment. It dismisses the check dialog, sets result 1, finishes the pay
 * activity and opens BaseActivity with buyok true, the recipient uid and the dialog listener's
 * index as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.WeShopPayActivity;

final class PayCompleteRunnable implements Runnable {
	
	private PayCheckTask parent;
	
	PayCompleteRunnable(PayCheckTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.dialog.dismiss();
		this.parent.parent.activity.setResult(1);
		this.parent.parent.activity.finish();
		Intent intent = new Intent(this.parent.parent.activity.getBaseContext(), BaseActivity.class);
		ActionItem rg = new ActionItem();
		// Action type 200003 is also what the other pay completion paths put in their ActionItem.
		rg.actionType = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.parent.activity));
		intent.putExtra("ActionItem", rg);
		intent.putExtra("ResultCode", this.parent.parent.index);
		this.parent.parent.activity.startActivityForResult(intent, 60234);
	}
}
