/*
 * Fetches payment details for an action on a background thread and stores them on the payment
 * activity. Then, on the UI thread, it starts the payment flow chosen by payType. Type 1 hands the
 * order info to the payment processor along with the activity's pay handler; type 2 closes the
 * progress dialog and passes the order info to PayQueryHelper.startPay. Any other type, or an
 * unsuccessful request, does nothing after the request.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3783507.PaylistActivity;

public final class PayTask extends AsyncTask {

	final PaylistActivity activity;

	@Override
	protected final Object doInBackground(Object[] params) {
		return requestPayment();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Boolean success = (Boolean) result;
		if (success) {
			try {
				switch (payType) {
					case 1: {
						PayProcessor pay = new PayProcessor();
						// When the processor accepts the order, the request's progress dialog is
						// replaced with a new one. The new dialog stays up until the result
						// handler dismisses it.
						if (pay.pay(PaylistActivity.getPayResponse(activity).orderInfo, PaylistActivity.getPayHandler(activity), 1, activity)) {
							activity.dismissProgressDialog();
							PaylistActivity.setProgressDialog(activity, ApiClient.showProgressDialog(activity, null, activity.getString(2131165265), false));
						}
						break;
					}
					case 2: {
						activity.dismissProgressDialog();
						String tn = PaylistActivity.getPayResponse(activity).orderInfo;
						int i = PayQueryHelper.startPay(activity, null, null, tn, "00");
						// A non-zero return from startPay offers retry and cancel buttons.
						if (i != 0) {
							AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
							alertDialog.setIcon(2130837672)
								.setTitle(2131165224)
								.setMessage(2131165522)
								.setPositiveButton(2131165445, new PayRetryListener(this))
								.setNegativeButton(2131165436, new PayCancelListener(this));
							alertDialog.create().show();
						}

						break;
					}
				}
			} catch (Exception e) {
				// Errors while starting either payment show a short toast.
				Toast.makeText(activity, 2131165418, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(success);
	}
	
	private ActionItem payParams;
	private Context context;
	private int payType;
	
	public PayTask(PaylistActivity activity, ActionItem payParams, Context context, int payType) {
		super();
		this.activity = activity;
		this.payParams = payParams;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPayment() {
		try {
			// 获取支付凭证号
			ActionItem action = payParams;
			Context context = this.context;
			String apiPath = ApiConfig.getServerUrl(context, action.serverUrl);
			int pType = payType;
			
			String qo = "/pay/PayGet." + ApiConfig.extension + "?ActionID=" + action.actionId + "&SourceID=" + action.sourceId;
			qo += "&ZID=" + action.zid + action.zidSuffix + "&PayType=" + pType + "&UIControl=" + action.uiControl;
			String url = apiPath + qo + ApiConfig.getCommonParams(context);
			// The cache time comes from the action, and caching is enabled only when that time is
			// zero or more.
			PayResponse pr = new PayResponse(HttpClient.request(context, url, action.cacheTime, action.cacheTime >= 0, false));
			PaylistActivity.setPayResponse(activity, pr);
	
			return PaylistActivity.getPayResponse(activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
