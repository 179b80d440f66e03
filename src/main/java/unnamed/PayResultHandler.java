/*
 * Reacts to payment results sent to the payment screen. Only message code 1 is handled: it closes
 * the progress dialog, checks the signature, then either shows an alert or finishes the screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3783507.PaylistActivity;

public final class PayResultHandler extends Handler {
	
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		try {
			String strRet = (String) msg.obj;

			switch (msg.what) {
				case 1: {
					activity.dismissProgressDialog();
					try {
						// Cuts the status and its braces out of the result string. For
						// "resultStatus={9000};memo={}", indexStart falls just after the equals
						// sign and indexEnd just past the first closing brace, so result_status is
						// "{9000}".
						String resultStatus = "resultStatus=";
						int indexResultStauts = strRet.indexOf(resultStatus);
						int indexStart = indexResultStauts + resultStatus.length();
						int indexEnd = strRet.indexOf("}", indexStart) + "}".length();
						String result_status = strRet.substring(indexStart, indexEnd);

						AlipayResult alResult = new AlipayResult(strRet);
						int nErrorCode = alResult.checkSign(PaylistActivity.getPayResponse(activity).signKey);

						if (nErrorCode == 1) {
							ApiClient.showAlert(activity, activity.getString(2131165224), 
									activity.getResources().getString(2131165416),
									android.R.drawable.ic_dialog_alert);
						} else if (result_status.equals("{9000}")) {
							activity.setResult(activity.action.uiControl);
							activity.finish();
						} else {
							// Looks up a string resource named after the code without its braces,
							// so "{4000}" becomes "alpay_error_4000". A missing name gives id 0,
							// whose getString throws and lands in the catch below.
							int resId = activity.getResources().getIdentifier(
									"alpay_error_" + result_status.substring(1, result_status.length() - 1),
									"string", activity.getPackageName());
							ApiClient.showAlert(activity, activity.getString(2131165224), 
									activity.getString(resId),
									2130837752);
						}
					} catch (Exception e) {
						// Any parse or lookup failure shows the raw result string instead.
						e.printStackTrace();
						ApiClient.showAlert(activity, activity.getString(2131165224),
								strRet, 2130837752);
					}

					break;
				}
				default:
					break;
			}

			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
