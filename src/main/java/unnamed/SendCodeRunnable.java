/*
 * Worker-thread request that asks the server to send a login code to the entered phone number.
 * Only failures are reported back, by posting SendCodeResultRunnable to the login view's handler.
 */
package unnamed;

import java.net.URLEncoder;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopLoginView;

final class SendCodeRunnable implements Runnable {
	SendCodeRunnable(SendCodeClickListener sendCodeClickListener) {
		this.parent = sendCodeClickListener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(this.parent.loginView);

			// 获得用户输入的手机号码
			String phone = WeShopLoginView.getPhoneInput(this.parent.loginView)
					.getText().toString();

			// 发送手机验证码
			StringBuilder stringBuilder = new StringBuilder(ApiConfig
					.getServerUrl(activity, ""));
			stringBuilder.append("/weshop/login/WsUserLoginSendPhoneCode.");
			stringBuilder.append(ApiConfig.extension);
			// The phone is URL-encoded as UTF-8, so a leading "+" arrives as "%2B" rather than as
			// a space.
			stringBuilder.append("?phone=").append(URLEncoder.encode(phone, "UTF-8"));
			stringBuilder.append(ApiConfig.getCommonParams(activity));

			String url = stringBuilder.toString();

			// Only the StatusInfo object of the reply is read.
			ApiResponse result = new ApiResponse(HttpClient.request(activity, url, 0, true, false)
					.getJsonObject("StatusInfo"));

			// Success posts nothing; the countdown already started by the click listener is the
			// only feedback.
			if (!result.success) {
				WeShopLoginView.getPostHandler(this.parent.loginView).post(
						new SendCodeResultRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception a response is built from null and given the no-network string, so
			// the user sees it through the same path as a server refusal.
			ApiResponse failed = new ApiResponse(null);
			failed.message = WeShopLoginView.getActivity(this.parent.loginView).getString(R.string.no_network);
			WeShopLoginView.getPostHandler(this.parent.loginView).post(new SendCodeResultRunnable(this, failed));
		}
	}

	final SendCodeClickListener parent;
}
