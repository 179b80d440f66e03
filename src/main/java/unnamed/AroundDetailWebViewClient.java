/*
 * Drives the detail page's web view. Load errors become a toast posted through the detail view's
 * handler, SSL errors cancel the load, and a finished page turns network images on and syncs
 * cookies. Each link goes through ApiClient.parseLink, whose result decides whether the web view
 * loads it or the app handles it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3783507.view.WeShopAroundDetailView;

import java.util.List;

public final class AroundDetailWebViewClient extends WebViewClient {
 public AroundDetailWebViewClient(WeShopAroundDetailView aroundDetailView) {
  this.detailView = aroundDetailView;
 }
 final WeShopAroundDetailView detailView;
 
 @Override
 public final void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
  WeShopAroundDetailView.getUiHandler(detailView).post(new WebErrorToastRunnable(this, description));
 }
 
 @Override
 @TargetApi(8)
 public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
     // Every SSL error cancels the load, so such a page is not shown.
     handler.cancel();
 } 
 
 @Override 
 public final void onPageFinished(WebView view, String url){
  view.getSettings().setBlockNetworkImage(false);
  // Writes the page's cookies from memory to persistent storage.
  CookieSyncManager.getInstance().sync();
  super.onPageFinished(view, url);
 }
  
 @Override 
 public final boolean shouldOverrideUrlLoading(WebView view, String url) 
 {
	 LinkInfo linkInfo = ApiClient.parseLink(WeShopAroundDetailView.getHostActivity(detailView), url);
	 if (url.startsWith("http://redirect.simba.taobao.com")){
			Uri uri= Uri.parse(url);   
	    	Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
	    	PackageManager packageManager = WeShopAroundDetailView.getHostActivity(detailView).getPackageManager();
	    	List<ResolveInfo> list = packageManager.queryIntentActivities(intent,0);
	    	for(ResolveInfo info : list){
	    		if(info.activityInfo.packageName.equals("com.taobao.taobao")){
	    			intent.setPackage(info.activityInfo.packageName);
	    			WeShopAroundDetailView.getHostActivity(detailView).startActivity(intent);
	    			break;
	    		}
	    	}	
			// Returns false even after handing the link to the matching app, so the web view loads
			// the link as well.
			return false;
	 }
	 if (linkInfo.openInWebView) {
	     super.shouldOverrideUrlLoading(view, url);
	    return false;
	} else {
		 // An action group link is parsed again as an action items link built from its number;
		 // Integer.parseInt throws on a value that is not a number.
		 if(linkInfo.actionType == ActionType.ACTIONGROUP){
			 int actionGroup = Integer.parseInt(linkInfo.value);
				 ApiClient.parseLink(WeShopAroundDetailView.getHostActivity(detailView), "actionitems:"+actionGroup);				 
		 }		
	 }
  // Returning true keeps the web view from loading links the app handles itself.
  return true;
 } 
}
