package cn.zhui.client3783507;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client base of the app's web views: the file chooser hooks a page's file input calls,
 * and the page's progress handed on to the basic client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
	/**
	 * May be null; progress is then not passed on.
	 */
	private final WebChromeClient basicClient;

	public MyWebChromeClient(WebChromeClient basicClient) {
		this.basicClient = basicClient;
	}

	/** A client without a chooser ends the pick at once, with nothing picked. */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		uploadMsg.onReceiveValue(null);
	}

	/**
	 * These two forms never answer the callback.
	 */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	/** The form WebView calls on the SDKs the app runs on: the pick goes through openFileChooser. */
	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				// Nothing picked stays null, not an empty array; one Uri becomes a one-element
				// array.
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, String.join(",", fileChooserParams.getAcceptTypes()),
				fileChooserParams.isCaptureEnabled() ? "*" : "");
		// True claims the chooser, so the callback must be answered; the base openFileChooser
		// answers it with null.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (basicClient != null) {
			basicClient.onProgressChanged(view, newProgress);
		}
	}
}
