/*
 * Shows a long toast made of a string resource, a colon and the error description;
 * AroundDetailWebViewClient posts it through the detail view's handler when a page fails to load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopAroundDetailView;

final class WebErrorToastRunnable implements Runnable {		
	WebErrorToastRunnable(AroundDetailWebViewClient client, String errorMessage) {
		this.webViewClient = client;
		this.errorMessage = errorMessage;
	}
	private AroundDetailWebViewClient webViewClient;
	private String errorMessage;
	
	@TargetApi(8)
	@Override
	public final void run() {
		Toast.makeText(WeShopAroundDetailView.getHostActivity(webViewClient.detailView),
				WeShopAroundDetailView.getHostActivity(webViewClient.detailView).getString(2131165263)+": "+errorMessage,
				Toast.LENGTH_LONG).show();
	}
}
