/*
 * A click starts a thread that runs this same object. The thread sends the trimmed new name and
 * the password to the server. On success it stores the name under "username" in the "login"
 * preferences and finishes the activity. It then posts the server's message, or an error text, to
 * the activity's handler as a toast.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3783507.ChangeUsernameActivity;
import cn.zhui.client3783507.R;

/** Sends the new user name with the password off the UI thread and shows the answer. */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
	private ChangeUsernameView owner;
	private EditText usernameInput;
	private EditText passwordInput;

	ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity,
			EditText usernameInput, EditText passwordInput) {
		this.owner = owner;
		this.usernameInput = usernameInput;
		this.passwordInput = passwordInput;
	}

	@Override
	public final void onClick(View v) {
		// The request blocks, so it runs on a new thread; each click starts another request.
		new Thread(this).start();
	}

	@Override
	public final void run() {
		ChangeUsernameActivity activity = owner.activity;
		String message;
		try {
			String username = usernameInput.getText().toString().trim();
			// Only the name is trimmed; the password is URL-encoded exactly as typed.
			String url = ApiConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + ApiConfig.extension
					+ "?UserName=" + URLEncoder.encode(username) + "&PassWord="
					+ URLEncoder.encode(passwordInput.getText().toString()) + ApiConfig.getCommonParams(activity);
			ResponseWrapper wrapper = new ResponseWrapper(HttpClient.request(activity, url, 0, false, true));
			message = wrapper.result.message;
			if (wrapper.result.success) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", 0).edit();
				editor.putString("username", username);
				editor.commit();
				activity.finish();
			}
		} catch (Exception e) {
			// Any exception, including a network or parse failure, replaces the message with the
			// loading-error text.
			message = activity.getString(R.string.service_loading_error);
		}
		final String text = message;
		// Toasts need the UI thread, so the result goes through the activity's handler.
		ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
