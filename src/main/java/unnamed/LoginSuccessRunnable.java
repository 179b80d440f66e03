/*
 * Runs on the login view's handler after a successful login. It toasts the server's status message
 * and then finishes the login activity; the toast stays on screen after the finish.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	LoginSuccessRunnable(LoginRunnable loginRunnable,
			LoginResponse loginresponse) {
		this.parent = loginRunnable;
		this.result = loginresponse;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.loginView),
				result.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(this.parent.parent.loginView).finish();
	}

	private LoginRunnable parent;
	private LoginResponse result;
}
