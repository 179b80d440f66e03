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

  public MainWebViewClient(main parammain)
  {
    this.activity = parammain;
  }

  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + paramString);
  }

  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    paramSslErrorHandler.cancel();
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(0);
    this.activity.findViewById(2131362066).setVisibility(8);
    this.activity.findViewById(2131362073).setVisibility(8);
    this.activity.findViewById(2131362070).setVisibility(0);
    this.activity.findViewById(2131362072).setVisibility(0);
    main.setContentVisible(true);
    main.setLoading(this.activity, false);
    CookieSyncManager.getInstance().sync();
  }

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    ApiClient.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + paramString);
    LinkInfo localLinkInfo = ApiClient.parseLink(this.activity, paramString);
    if (localLinkInfo.actionType == ActionType.ACTION)
    {
      if (main.getShopHome(this.activity).items.size() > Integer.parseInt(localLinkInfo.value))
      {
        ActionItem localActionItem = (ActionItem)main.getShopHome(this.activity).items.get(Integer.parseInt(localLinkInfo.value));
        ActionLauncher.launch(this.activity, localActionItem, null);
      }
    }
    else if (localLinkInfo.actionType == ActionType.ACTIONGROUP)
    {
      int j = Integer.parseInt(localLinkInfo.value);
      int i = 0;
      for (int k = 0; k < main.getShopHome(this.activity).groups.size(); k++)
      {
        if (((ActionGroup)main.getShopHome(this.activity).groups.get(k)).id == j)
        {
          if (((ActionGroup)main.getShopHome(this.activity).groups.get(k)).items.size() > 1)
          {
            InnerItem localInnerItem = new InnerItem(true, (ActionGroup)main.getShopHome(this.activity).groups.get(k), null);
            ActionLauncher.launch(this.activity, (ActionItem)((ActionGroup)main.getShopHome(this.activity).groups.get(k)).items.get(0), localInnerItem);
            i = 1;
          }
          else
          {
            if (((ActionGroup)main.getShopHome(this.activity).groups.get(k)).items.size() == 1)
              ActionLauncher.launch(this.activity, (ActionItem)((ActionGroup)main.getShopHome(this.activity).groups.get(k)).items.get(0), null);
            i = 1;
          }
        }
      }
      // no group with this id was found
      if (i == 0)
        ApiClient.parseLink(this.activity, "actionitems:" + j);
    }
    else if (localLinkInfo.openInWebView)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    return true;
  }
}
