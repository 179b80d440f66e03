package unnamed;

import cn.zhui.client3783507.R;

/** The server does not have the orders as paid: says so; the pay screen stays. */
final class PayCheckFailedRunnable implements Runnable {
	private PayCheckTask parent;

	PayCheckFailedRunnable(PayCheckTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// The note is only shown. The pay screen and its state are left as they are, so the user
		// can try again.
		ApiClient.showAlert(this.parent.parent.activity, this.parent.parent.activity.getString(R.string.note_title),
				this.parent.parent.activity.getString(R.string.pay_unpaid), R.drawable.dialog_icon);
	}
}
