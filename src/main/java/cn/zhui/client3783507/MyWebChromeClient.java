package cn.zhui.client3783507;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client base of the app's web views: the file chooser hooks a page's file input calls,
 * and the page's progress handed on to the basic client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient basicClient;

	public MyWebChromeClient(WebChromeClient basicClient) {
		this.basicClient = basicClient;
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (basicClient != null) {
			basicClient.onProgressChanged(view, newProgress);
		}
	}
}
