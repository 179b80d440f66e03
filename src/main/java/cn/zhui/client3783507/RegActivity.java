/*
 * A single button starts a background thread that runs run(), which calls the auto-registration
 * endpoint with this device's name. On success it saves the returned token, username and password
 * in the "login" preferences and finishes with RESULT_OK. In every case the message is posted
 * through the inherited handler and shown as a toast.
 */
package cn.zhui.client3783507;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import unnamed.ApiConfig;
import unnamed.HttpClient;
import unnamed.RegisterResponse;

/** Registers a new account for this device and logs in with it (RESULT_OK). */
public class RegActivity extends HeaderActivity implements View.OnClickListener, Runnable {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.login_confirm_register), null);
		Button button = new Button(this);
		button.setId(R.id.reg_button);
		button.setText(R.string.login_confirm_register);
		button.setOnClickListener(this);
		setContentView(button);
	}

	@Override
	public void onClick(View v) {
		// The network call runs off the main thread; each click starts a new thread.
		new Thread(this).start();
	}

	@Override
	public void run() {
		String message;
		try {
			String url = ApiConfig.getServerUrl(this, "") + "/passport/UserRegAuto." + ApiConfig.extension
					+ "?DevName=" + getString(R.string.device_name) + ApiConfig.getCommonParams(this);
			RegisterResponse response = new RegisterResponse(HttpClient.request(this, url, 0, false, true));
			message = response.result.message;
			if (response.result.success) {
				// The token is set in ApiConfig.loginString as well as saved to the preferences
				// below.
				ApiConfig.loginString = response.token;
				SharedPreferences.Editor editor = getSharedPreferences("login", 0).edit();
				editor.putString("loginstr", response.token);
				editor.putString("username", response.username);
				editor.putString("password", response.password);
				editor.commit();
				// The new credentials are added to the server's message so the user sees them in
				// the toast.
				message += "\n" + getString(R.string.username) + "：" + response.username + "\n"
						+ getString(R.string.password) + "：" + response.password;
				setResult(RESULT_OK);
				finish();
			}
		} catch (Exception e) {
			// Any failure, including a request that throws, replaces the message with the generic
			// loading error.
			message = getString(R.string.service_loading_error);
		}
		final String text = message;
		// A toast must be shown from the main thread, so it is posted through the handler even
		// after finish has been called.
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(RegActivity.this, text, Toast.LENGTH_LONG).show();
			}
		});
	}
}
