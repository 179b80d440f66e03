/*
 * Shows the argue activity's progress dialog and starts ArgueSubmitTask on a new thread to send
 * the message.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener {
	
	/**
	 * Package-visible so ArgueSubmitTask can read the activity and its input.
	 */
	final WeShopArgueActivity activity;
	
	public ArgueSubmitListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		new Thread(new ArgueSubmitTask(this)).start();
	}
}
