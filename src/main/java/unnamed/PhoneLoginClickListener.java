/*
 * Starts a phone-code login. It closes the keyboard through the code input's window token, then
 * hands the network work to LoginRunnable on a new thread; no input is checked here.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3783507.view.WeShopLoginView;

/**
 * 手机验证码登录点击监听器，
 * 监听用户点击登录按钮的事件
 */
public final class PhoneLoginClickListener implements View.OnClickListener {
	/**
	 * 构造方法
	 * @param loginView 手机验证码登录视图
	 */
	public PhoneLoginClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View view) {
		// 隐藏软键盘
		InputMethodManager manager =
				WeShopLoginView.getInputMethodManager(this.loginView);
		manager.hideSoftInputFromWindow(
				WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);

		// 登录
		new Thread(new LoginRunnable(this)).start();
	}

	/**
	 * Read by LoginRunnable and its result runnables to reach the login view.
	 */
	final WeShopLoginView loginView;
}
