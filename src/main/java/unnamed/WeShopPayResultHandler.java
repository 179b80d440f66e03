/*
 * Handles payment results for the pay activity; message what 1 carries the raw result text in obj.
 * After a signature check with the pay info's sign key, status 9000 finishes the pay flow and
 * opens BaseActivity, and any other status shows an alert.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.WeShopPayActivity;

public final class WeShopPayResultHandler extends Handler {
	
	private WeShopPayActivity activity;
	
	public WeShopPayResultHandler(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String text = (String)msg.obj;
			switch (msg.what) {
			case 1:
				this.activity.hideProgress();
				try {
					int first = text.indexOf("resultStatus=");
					int start = "resultStatus=".length() + first;
					// For a text containing resultStatus={9000}; start points just past the equals
					// sign, and the substring runs to the closing brace inclusive, giving {9000}.
					String status = text.substring(start, text.indexOf("}", start) + 1);
					
					AlipayResult result = new AlipayResult(text);
					String sign = null;
					if ((WeShopPayActivity.getPayInfo(this.activity).signKey != null)) {
						sign = WeShopPayActivity.getPayInfo(activity).signKey;
					}
					int r = result.checkSign(sign);
					
					// The signature check comes before the status test, so a failed check shows
					// the invalid parameter alert even for status 9000.
					if (r == 1) {
						ApiClient.showAlert(this.activity,
								this.activity.getString(R.string.note_title),
								activity.getResources().getString(
										R.string.alipay_error_invalid_param),
								android.R.drawable.ic_dialog_alert);
					} else if (status.equals("{9000}")) {
						// A pay screen opened with request code 60235 passes that code back as its
						// result; otherwise the result is 1.
						if (WeShopPayActivity.getRequestCode(this.activity) != 60235) {
							this.activity.setResult(1);
						} else {
							this.activity.setResult(60235);
						}
						this.activity.finish();
						Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
						ActionItem rg = new ActionItem();
						rg.actionType = 200003;
						intent.putExtra("buyok", true);
						intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
						intent.putExtra("ActionItem", rg);
						this.activity.startActivityForResult(intent, 60234);
					} else {
						ApiClient.showAlert(this.activity,
								this.activity.getString(R.string.note_title),
								this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", this.activity.getPackageName())),
								R.drawable.ab_question_mark);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					ApiClient.showAlert(this.activity, this.activity.getString(R.string.note_title), text, R.drawable.ab_question_mark);
				}
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
