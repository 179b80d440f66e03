/*
 * Reads the order ids and the pay types from the intent and adds one button per pay type. A click
 * fetches that type's payment info on a background thread, then startPay runs on the handler and
 * either reports a failure or passes the order string to PayProcessor with the same handler. When
 * no payment helper answers, a dialog offers to check with the server. payInfo and progress are
 * shared between the click, the worker thread and startPay.
 */
package cn.zhui.client3783507;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.HttpClient;
import unnamed.PayCheckDialogListener;
import unnamed.PayConfirmListener;
import unnamed.PayProcessor;
import unnamed.PayResponse;
import unnamed.WeShopPayResultHandler;

/**
 * Paying for the orders just made ("TID", or "TIDs" from the cart): a button per pay type; the
 * payment helper's answer comes to WeShopPayResultHandler.
 */
public class WeShopPayActivity extends Activity implements View.OnClickListener {
	private long tid;
	private String tids;
	private long toUid;
	private int requestCode;
	private Handler handler;
	private PayResponse payInfo;
	private ProgressDialog progress;
	private final ArrayList<String> payTypes = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		setTitle(R.string.pay_title);
		handler = new WeShopPayResultHandler(this);
		Intent intent = getIntent();
		// A missing "TID" reads as 0 and a missing "toUID" also reads as 0.
		tid = intent.getLongExtra("TID", 0);
		tids = intent.getStringExtra("TIDs");
		toUid = intent.getLongExtra("toUID", 0);
		// Without "RequestCode" the code defaults to 60234.
		requestCode = intent.getIntExtra("RequestCode", 60234);
		// the cart sends a list, buy now one string (types joined by commas)
		Object types = intent.getExtras().get("PayTypeList");
		// A string such as "X,Y" is split on commas into two types, and so into two buttons; split
		// does not trim spaces.
		if (types instanceof String) {
			payTypes.addAll(Arrays.asList(((String) types).split(",")));
		} else if (types != null) {
			payTypes.addAll((ArrayList<String>) types);
		}
		LinearLayout list = (LinearLayout) findViewById(R.id.pay_types);
		for (int i = 0; i < payTypes.size(); i++) {
			Button button = new Button(this);
			button.setText(getString(R.string.pay_with, payTypes.get(i)));
			// The tag stores the index into payTypes, which onClick reads back.
			button.setTag(i);
			button.setOnClickListener(this);
			list.addView(button);
		}
		findViewById(R.id.pay_done).setOnClickListener(new PayConfirmListener(this));
	}

	/** A pay type: the server gives its order string, which goes to the payment helper. */
	@Override
	public void onClick(View v) {
		// The index is final so the worker and the posted runnable can use it.
		final int index = (Integer) v.getTag();
		final String url = ApiConfig.getServerUrl(this, "") + "/weshop/order/WsOrderPayInfo." + ApiConfig.extension
				+ "?TID=" + tid + "&TIDs=" + tids + "&PayType=" + payTypes.get(index) + ApiConfig.getCommonParams(this);
		progress = ApiClient.showProgressDialog(this, null, getString(R.string.loading), false);
		new Thread(new Runnable() {
			public void run() {
				try {
					// Any exception leaves payInfo null, which startPay reports as the loading
					// error.
					payInfo = new PayResponse(HttpClient.request(WeShopPayActivity.this, url, 0, false, false));
				} catch (Exception e) {
					payInfo = null;
				}
				// The handler was created in onCreate, so startPay runs on the main thread and can
				// open dialogs there.
				handler.post(new Runnable() {
					public void run() {
						startPay(index);
					}
				});
			}
		}).start();
	}

	private void startPay(int index) {
		// A null payInfo shows the generic error; a response whose status is not successful shows
		// the server's message.
		if (payInfo == null || !payInfo.status.success) {
			// The progress dialog is dismissed before the alert in both failure cases.
			hideProgress();
			ApiClient.showAlert(this, getString(R.string.note_title), payInfo == null
					? getString(R.string.service_loading_error) : payInfo.status.message, R.drawable.dialog_icon);
		} else if (!new PayProcessor().pay(payInfo.orderInfo, handler, 1, this)) {
			// no helper answered: the user may have paid another way, which the server knows
			hideProgress();
			// The check button gets the same pay-type index through PayCheckDialogListener.
			new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.note_title)
					.setMessage(R.string.pay_helper_missing)
					.setPositiveButton(R.string.pay_check, new PayCheckDialogListener(this, index))
					.setNegativeButton(R.string.cancel, null).show();
		}
	}

	public void hideProgress() {
		// progress stays null until the first pay-type click.
		if (progress != null) {
			progress.dismiss();
		}
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static PayResponse getPayInfo(WeShopPayActivity activity) {
		return activity.payInfo;
	}
}
