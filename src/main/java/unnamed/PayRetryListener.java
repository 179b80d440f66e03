package unnamed;

import android.content.DialogInterface;

/** Asks for the UnionPay trade again and starts the plugin once more. */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private PayTask parent;

	PayRetryListener(PayTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog and the button index are not used. The retry goes through the activity.
		this.parent.activity.pay(2);
	}
}
