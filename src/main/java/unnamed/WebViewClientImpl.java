/*
 * Drives page loading in the inner web view. It reports load errors through the view's handler,
 * cancels loads with SSL errors and records visited URLs in the view's history stack. When a page
 * finishes, it re-enables network images, stores the page title and syncs cookies. URL
 * interception sends a fixed redirect host to a specific installed app, lets web links load in
 * place and keeps other links from loading in the view.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3783507.view.InnerWebView;

import java.util.List;

public final class WebViewClientImpl extends WebViewClient {
	final InnerWebView webView;

	public WebViewClientImpl(InnerWebView innerWebView) {
		super();
		webView = innerWebView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The error description is posted to the handler, and ReceivedErrorRunnable reports it.
		webView.mHandler.post(new ReceivedErrorRunnable(this, description));
	}

	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView view,
			android.webkit.SslErrorHandler handler, SslError error) {
		// Cancelling stops the load of the page that raised the SSL error.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// A URL is skipped only when it both contains "Jump.aspx?" and starts with the configured
		// server URL. All other URLs are pushed.
		if ((url.indexOf("Jump.aspx?") < 0)
				|| !url.startsWith(ApiConfig.getServerUrl(view.getContext(), ""))) {
			webView.historyback.push(new HistoryEntry(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// This clears the image block that LoadDataRunnable sets before loading HTML.
		view.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = view.getTitle();
		// A null title is stored as "", so later code can use OrgTitle without a null check.
		if (webView.OrgTitle == null)
			webView.OrgTitle = "";
		webView.mHandler.post(new PageFinishedRunnable(this));
		// Cookies are synced after each finished page so they persist beyond the WebView's memory.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);

	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean flag = true;

		LinkInfo linkInfo = ApiClient.parseLink(webView.context, url);
		// For this redirect host, the URL is opened only in an installed activity from one
		// matching package. With no match, the intent is not started.
		if (url.startsWith("http://redirect.simba.taobao.com")) {			
			List<ResolveInfo> list = null;
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			list = webView.context.getPackageManager().queryIntentActivities(
					intent, 0);
			for (ResolveInfo info : list) {
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					webView.context.startActivity(intent);
					break;
				}
			}
			// Returning false still lets the WebView load the URL itself.
			flag = false;
			return flag;
		}
		if (linkInfo.openInWebView) {
			flag = super.shouldOverrideUrlLoading(view, url);
			// The result of the super call is overwritten, so links flagged openInWebView always
			// load in the WebView.
			flag = false;
			return flag;
		} else {
			if (linkInfo.actionType == ActionType.ACTIONGROUP) {
				// The link value must be a decimal integer, or parseInt throws
				// NumberFormatException.
				int ActionID = Integer.parseInt(linkInfo.value);
				ApiClient.parseLink(webView.context, "actionitems:" + ActionID);
			}
		}
		// Here flag is still true, so the WebView does not load links that are not meant for it.
		return flag;
	}
}
