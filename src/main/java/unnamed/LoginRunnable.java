/*
 * Worker-thread half of the phone-code login. It reads the phone and code inputs and calls the
 * login endpoint. It then posts LoginSuccessRunnable or LoginFailureRunnable to the login view's
 * handler, so every UI change happens on that handler's thread.
 */
package unnamed;

import java.net.URLEncoder;

import org.json.JSONObject;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopLoginView;

/**
 * 手机验证码登录任务，执行用户登录
 */
final class LoginRunnable implements Runnable {
	LoginRunnable(PhoneLoginClickListener loginClickListener) {
		this.parent = loginClickListener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(this.parent.loginView);

			// 获得用户输入的手机号码
			String phone = WeShopLoginView.getPhoneInput(this.parent.loginView)
					.getText().toString();

			// 获得用户输入的验证码
			String verificationCode = WeShopLoginView.getCodeInput(this.parent.loginView)
					.getText().toString();

			// 登录
			StringBuilder stringBuilder = new StringBuilder(ApiConfig
					.getServerUrl(activity, ""));
			stringBuilder.append("/weshop/login/WsUserLoginByPhone.");
			stringBuilder.append(ApiConfig.extension);
			// Both values are URL-encoded as UTF-8, so a space becomes "+" and "+86" becomes
			// "%2B86".
			stringBuilder.append("?phone=").append(URLEncoder.encode(phone, "UTF-8"));
			stringBuilder.append("&code=").append(URLEncoder.encode(verificationCode, "UTF-8"));
			stringBuilder.append(ApiConfig.getCommonParams(activity));

			String url = stringBuilder.toString();

			LoginResponse result = new LoginResponse(HttpClient.request(
					activity, url, 0, true, false));

			if (result.status.success) {
				// The user is stored before the success runnable is posted, so it is already set
				// when the activity finishes.
				MyApplication.loginUser = result.user;

				WeShopLoginView.getPostHandler(this.parent.loginView).post(
						new LoginSuccessRunnable(this, result));
			} else {
				WeShopLoginView.getPostHandler(this.parent.loginView).post(
						new LoginFailureRunnable(this, result));
			}
		} catch (Exception e) {
			// Network or parse errors are shown as a failed login.
			e.printStackTrace();
			// An empty JSON object yields a response whose message is then replaced with the
			// no-network string. The user therefore gets the same toast path as a server refusal.
			LoginResponse failed = new LoginResponse(new ResponseNode(new JSONObject()));
			failed.status.message = WeShopLoginView.getActivity(this.parent.loginView).getString(R.string.no_network);
			WeShopLoginView.getPostHandler(this.parent.loginView).post(new LoginFailureRunnable(this, failed));
		}
	}

	final PhoneLoginClickListener parent;
}
