/*
 * WebView client for the main page. It logs navigation, cancels pages with SSL errors, reveals the
 * content when a page finishes and turns custom links into app actions. The parsed link picks the
 * route. Action links open a home item by index, group links open a group by id, links marked for
 * the WebView load normally, and any other link is consumed without loading.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3783507.main;

public final class MainWebViewClient extends WebViewClient
{
  private main activity;

  public MainWebViewClient(main activity)
  {
    this.activity = activity;
  }

  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
  }

  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Cancelling refuses the page load on any certificate error.
    handler.cancel();
  }

  public final void onPageFinished(WebView view, String url)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(view, url);
    // Image loading is switched on only once the page has finished.
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    view.setVisibility(0);
    this.activity.findViewById(2131362066).setVisibility(8);
    this.activity.findViewById(2131362073).setVisibility(8);
    this.activity.findViewById(2131362070).setVisibility(0);
    this.activity.findViewById(2131362072).setVisibility(0);
    main.setContentVisible(true);
    // Clearing the loading flag lets the paths that check isLoading start the load task again.
    main.setLoading(this.activity, false);
    CookieSyncManager.getInstance().sync();
  }

  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    ApiClient.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
    LinkInfo link = ApiClient.parseLink(this.activity, url);
    if (link.actionType == ActionType.ACTION)
    {
      // The link value indexes the home item list. An out-of-range index is ignored, and a
      // non-numeric value makes parseInt throw.
      if (main.getShopHome(this.activity).items.size() > Integer.parseInt(link.value))
      {
        ActionItem item = main.getShopHome(this.activity).items.get(Integer.parseInt(link.value));
        ActionLauncher.launch(this.activity, item, null);
      }
    }
    else if (link.actionType == ActionType.ACTIONGROUP)
    {
      int groupId = Integer.parseInt(link.value);
      int found = 0;
      // Every group is scanned with no early exit, so duplicate ids launch each match. An empty
      // group launches nothing but still counts as found.
      for (int k = 0; k < main.getShopHome(this.activity).groups.size(); k++)
      {
        if (main.getShopHome(this.activity).groups.get(k).id == groupId)
        {
          if (main.getShopHome(this.activity).groups.get(k).items.size() > 1)
          {
            InnerItem innerItem = new InnerItem(true, main.getShopHome(this.activity).groups.get(k), null);
            ActionLauncher.launch(this.activity, main.getShopHome(this.activity).groups.get(k).items.get(0), innerItem);
            found = 1;
          }
          else
          {
            if (main.getShopHome(this.activity).groups.get(k).items.size() == 1)
              ActionLauncher.launch(this.activity, main.getShopHome(this.activity).groups.get(k).items.get(0), null);
            found = 1;
          }
        }
      }
      // no group with this id was found
      if (found == 0)
        ApiClient.parseLink(this.activity, "actionitems:" + groupId);
    }
    else if (link.openInWebView)
    {
      // Returning false lets the WebView load the URL itself.
      super.shouldOverrideUrlLoading(view, url);
      return false;
    }
    return true;
  }
}
