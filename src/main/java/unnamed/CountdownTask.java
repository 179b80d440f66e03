/*
 * Runs a one-second countdown on the send-code button. The button is disabled before the task
 * starts, and its label is rewritten once per tick from a template. When the loop ends, the button
 * is enabled again with its normal label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3783507.view.WeShopLoginView;

/**
 * 获取验证码倒计时
 */
public final class CountdownTask extends AsyncTask {
	CountdownTask(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return countdown((Integer[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.loginView)
				.setText(
						2131165630);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		// Each tick replaces every "#" in the template string with the seconds left.
		int second = ((Integer[]) values)[0];

		WeShopLoginView
				.getSendCodeButton(this.loginView)
				.setText(
						WeShopLoginView
								.getActivity(this.loginView)
								.getString(
										2131165609)
								.replace("#", String.valueOf(second)));
	}

	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
	}

	private Void countdown(Integer... args) {
		// With 60 passed in, the values 60 down to 0 are published, 61 ticks in all. Each tick is
		// followed by a one-second sleep, so the button stays disabled for about 61 seconds.
		for (int i = args[0]; i >= 0; i--) {
			publishProgress(new Integer[] { i });

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt only cuts that one sleep short; the loop goes on with the next
				// value.
				e.printStackTrace();
			}
		}

		return null;
	}

	private WeShopLoginView loginView;
}
