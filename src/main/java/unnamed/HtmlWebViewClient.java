package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3783507.HtmlModeActivity;

/** Runs "action:N" links of HTML-mode pages as home actions; other pages load in place. */
final class HtmlWebViewClient extends WebViewClient {
	private final HtmlModeActivity activity;

	HtmlWebViewClient(HtmlModeInitTask task) {
		this.activity = task.host.activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		LinkInfo link = ApiClient.parseLink(activity, url);
		// An "action:N" link runs home action N; an index past the end of the list is ignored.
		if (link.actionType == ActionType.ACTION) {
			int index = Integer.parseInt(link.value);
			if (index < activity.config.items.size()) {
				ActionLauncher.launch(activity, activity.config.items.get(index), null);
			}
		}
		// Returning true stops the WebView from loading the URL, so only links marked
		// openInWebView load in place.
		return !link.openInWebView;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		activity.currentUrl = url;
		activity.pageTitle = view.getTitle();
		// Images were held back while the page loaded.
		view.getSettings().setBlockNetworkImage(false);
	}
}
