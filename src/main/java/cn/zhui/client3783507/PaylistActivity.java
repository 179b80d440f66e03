package cn.zhui.client3783507;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayExitListener;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PayTask;

/**
 * Paying what an action asks for: Alipay (type 1) or UnionPay (type 2); the result code given back
 * is the action's uiControl.
 */
public class PaylistActivity extends Activity implements View.OnClickListener {
	public ActionItem action;
	private PayResponse payResponse;
	private Handler payHandler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paylist);
		// The extra must be present; its title is read at once.
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		payHandler = new PayResultHandler(this);
		setTitle(action.title);
		findViewById(R.id.paylist_alipay).setOnClickListener(this);
		findViewById(R.id.paylist_unionpay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any view other than the Alipay button pays with type 2.
		pay(v.getId() == R.id.paylist_alipay ? 1 : 2);
	}

	/**
	 * Fetches the order string for the pay type; PayTask hands it to that type's helper. The user may
	 * cancel the wait: PayTask leaves it open when the fetch fails or the helper does not start.
	 */
	public void pay(int payType) {
		// Each call replaces the field, so dismissProgressDialog closes only the latest dialog.
		progressDialog = ApiClient.showProgressDialog(this, null, getString(R.string.loading), true);
		new PayTask(this, action, this, payType).execute();
	}

	@Override
	public void onBackPressed() {
		// Back only asks; leaving is left to PayExitListener, and cancel just closes the question.
		new AlertDialog.Builder(this).setTitle(R.string.note_title).setMessage(R.string.pay_leave)
				.setPositiveButton(R.string.ok, new PayExitListener(this)).setNegativeButton(R.string.cancel, null).show();
	}

	public void dismissProgressDialog() {
		// Null before the first pay.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static Handler getPayHandler(PaylistActivity activity) {
		return activity.payHandler;
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}
}
