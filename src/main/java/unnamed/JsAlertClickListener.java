package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.MyWebChromeClient;

/** The button of a page's JavaScript alert: it only closes the dialog. */
public final class JsAlertClickListener implements DialogInterface.OnClickListener {
	/**
	 * The client argument is not kept.
	 */
	public JsAlertClickListener(MyWebChromeClient client) {
	}

	/**
	 * Every button closes the dialog alike; which is ignored.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
