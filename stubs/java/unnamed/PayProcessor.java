package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stands in for the Alipay secure-pay SDK, whose helper app answers the handler with
 * "resultStatus={NNNN};..". No helper is here: the user backed out (6001). Only a test may set
 * another answer, or helperMissing (the helper could not be started).
 */
public final class PayProcessor {
	public static final String BACKED_OUT = "resultStatus={6001};memo={};result={}";
	public static String answer = BACKED_OUT;
	public static boolean helperMissing;

	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		if (helperMissing) {
			return false;
		}
		handler.obtainMessage(what, answer).sendToTarget();
		return true;
	}
}
