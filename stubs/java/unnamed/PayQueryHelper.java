package unnamed;

import android.app.Activity;

/**
 * Stands in for the UnionPay payment plugin's starter: startPay answers 0 when the plugin opened
 * with the trade number (tn), -1 when the plugin is not installed. No plugin is here: always -1.
 */
public final class PayQueryHelper {
	private PayQueryHelper() {
	}

	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		return -1;
	}
}
