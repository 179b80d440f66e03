/*
 * Shows a web page's JavaScript alert() as a native dialog instead. onJsAlert builds a cancelable
 * dialog on MyApplication.currentActivity with the page's message. The wrapped client goes to the
 * superclass constructor, and the detail view argument is not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.MyWebChromeClient;
import cn.zhui.client3783507.view.WeShopAroundDetailView;

public final class AlertChromeClient extends MyWebChromeClient {

	public AlertChromeClient(WeShopAroundDetailView view, WebChromeClient basicClient) {
		super(basicClient);
	}
	
	@Override
	public final boolean onJsAlert(WebView resultView, String url, final String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(2131165224)
				.setMessage(message).setNegativeButton(2131165225, new JsAlertClickListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The JsResult is cancelled right after the dialog is shown, so the page's script
		// continues without waiting for the user. Returning true tells the WebView the alert was
		// handled here.
		result.cancel();
		return true;
	}
}
