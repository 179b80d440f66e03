/*
 * Checks the phone number on the login screen. When it has exactly 11 characters, it starts
 * sending a verification code on a new thread and a 60-second countdown on the button. Empty input
 * and any other length get different long toasts.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	public SendCodeClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View view) {
		if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(loginView),
					2131165559, Toast.LENGTH_LONG)
					.show();
		} else if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11) {
			// Any length other than 0 or 11 ends here; for example, 10 digits.
			Toast.makeText(WeShopLoginView.getActivity(loginView),
					2131165560, Toast.LENGTH_LONG)
					.show();
		} else {
			// 发送验证码
			new Thread(new SendCodeRunnable(this)).start();

			// 异步倒数60秒 (on the pool: a serial run would hold up every other task for the minute)
			new CountdownTask(this.loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new Integer[] { Integer.valueOf(60) });
		}
	}

	/**
	 * Read by SendCodeRunnable and its result runnable to reach the login view.
	 */
	final WeShopLoginView loginView;
}
