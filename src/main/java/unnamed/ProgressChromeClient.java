/*
 * Forwards WebView load progress to the activity's window progress, scaling 0–100 to the 0–10000
 * range of Activity.setProgress; for example, 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3783507.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;
	
	public ProgressChromeClient(ImageViewerActivity a) {
		this.activity=a;
	}
	
	@Override
	public final void onProgressChanged(WebView view, int progress) {
        this.activity.setProgress(progress * 100);
    }
}
