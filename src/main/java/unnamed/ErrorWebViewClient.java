/*
 * WebView client for the image viewer. When a page fails to load it shows a long toast with the
 * error-load text and the WebView's error description; page completion keeps the default
 * behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3783507.ImageViewerActivity;
import cn.zhui.client3783507.R;

public final class ErrorWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;
	
	public ErrorWebViewClient(ImageViewerActivity a) {
		this.activity=a;
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, this.activity.getString(R.string.error_load) + ": " + description, Toast.LENGTH_LONG).show();
    }
	
	@Override
	public final void onPageFinished(WebView view, String url) {           
        super.onPageFinished(view, url);
    }
}
