/*
 * Controls a module page's web view. It logs page loads, cancels the load on any SSL error, and
 * when a page finishes it clears the page's loading flag and syncs cookies. It also decides for
 * each link whether the WebView follows it: mailto, geo and tel links go to the system, while
 * other links are parsed by ApiClient, and only those marked for the web view stay in it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3783507.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient {
	private ModulePageView view;
	
	public ModuleWebViewClient(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}
	
	@Override
	public final void onReceivedSslError(WebView view,SslErrorHandler handler, SslError  error) {  
	    // Cancelling stops the load of that page rather than proceeding past the certificate
	    // error.
	    handler.cancel();
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		ApiClient.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		// The parameter shadows the field, so this.view is needed to reach the page view.
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
	}
	
	@Override
       public final boolean shouldOverrideUrlLoading(WebView v, String url) {
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(view).startActivity(intent);
		}
		else {
			LinkInfo link = ApiClient.parseLink(ModulePageView.getActivity(view), url);
			// Returning false lets the WebView load the URL itself; every other path returns true,
			// and the WebView does not navigate.
			if (link.openInWebView) {
				super.shouldOverrideUrlLoading(v, url);
				return false;
			} else {
				if (link.actionType == ActionType.ACTIONGROUP) {
					// For an action group, the link value is read as an integer id and parsed
					// again as an actionitems link, so value 12 becomes "actionitems:12". A
					// non-numeric value throws NumberFormatException.
					int actionId = Integer.parseInt(link.value);
					ApiClient.parseLink(ModulePageView.getActivity(view), "actionitems:" + actionId);
				}
			}
		}
		
		return true;
       }
}
