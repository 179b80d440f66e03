/*
 * Runs on the login view's handler and toasts the failed response's status message. LoginRunnable
 * sets that message to a no-network string when anything in the request threw.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {
	LoginFailureRunnable(LoginRunnable loginRunnable,
			LoginResponse loginresponse) {
		this.parent = loginRunnable;
		this.result = loginresponse;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.loginView),
				result.status.message, Toast.LENGTH_SHORT).show();
	}

	private LoginRunnable parent;
	private LoginResponse result;
}
