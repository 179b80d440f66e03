/*
 * Shows the message from a failed send-code response on the login view's handler thread. The
 * message is either the server's or the no-network string set by SendCodeRunnable.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
	SendCodeResultRunnable(SendCodeRunnable sendCodeRunnable,
			ApiResponse apiresponse) {
		this.parent = sendCodeRunnable;
		this.result = apiresponse;
	}

	@Override
	public final void run() {
		// 发送验证码失败
		WeShopLoginView.showMessage(this.parent.parent.loginView,
				WeShopLoginView.getActivity(this.parent.parent.loginView),
				this.result.message);
	}

	private SendCodeRunnable parent;
	private ApiResponse result;
}
