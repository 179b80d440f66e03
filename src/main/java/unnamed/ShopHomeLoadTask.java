/*
 * Loads a shop home page in an AsyncTask. The constructor shows a loading dialog, and
 * doInBackground requests wsindex with the action's parameters and builds a ShopHomeResult.
 * Depending on the open mode, onPostExecute either starts BaseActivity with the result and the
 * action's details as extras, or embeds a WeShopShopHomeView in the given container. A failed
 * status or a missing result shows an error through ActionLauncher, and the dialog is dismissed at
 * the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.LayoutRelative;
import cn.zhui.client3783507.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask
{
  private Context context;
  private Intent intent;
  private LoadingDialog loadingDialog;
  private ActionItem actionItem;
  /**
   * 0 starts the activity and 1 starts it for result with request code 60234. A negative value
   * embeds the view instead, and any other positive value builds the intent but starts nothing.
   */
  private int openMode;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  /**
   * Stays null when the request throws; onPostExecute tests this field rather than the result
   * passed to it.
   */
  private ShopHomeResult shopHome;
  private InnerItem innerItem;

  public ShopHomeLoadTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.openMode = openMode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    // Created and shown in the constructor, so the task has to be built on the UI thread.
    this.loadingDialog = LoadingDialog.create(context);
    this.loadingDialog.show();
  }

  protected final Object doInBackground(Object[] params)
  {
    return loadShopHome();
  }

  private ShopHomeResult loadShopHome()
  {
    try
    {
      String paramsAndTs = this.actionItem.actionParam;
      String host = ApiConfig.getServerUrl(this.context, "");
      // For example, the action parameter "sid=5" gives the host plus "/weshop/shop/wsindex.", the
      // extension, "?sid=5", then the common parameters.
      String url = host + "/weshop/shop/wsindex." + ApiConfig.extension + "?" + paramsAndTs + ApiConfig.getCommonParams(this.context);

      this.shopHome = new ShopHomeResult(HttpClient.request(this.context, url, 0, true, false));
      return this.shopHome;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.loadingDialog.dismiss();
    }
    return this.shopHome;
  }

  protected final void onPostExecute(Object result)
  {
    ShopHomeResult shopHomeResult = (ShopHomeResult)result;
    // A null shopHome means the request or the parsing threw.
    if (this.shopHome != null)
    {
      if(shopHome.status.success)
      {
        // A negative open mode embeds the shop home into the container instead of starting an activity
        if(this.openMode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ShopHomeIndex", this.shopHome);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // The opened screen is left out of the back stack.
          if(!actionItem.keepInHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

          // Open mode 1 needs the context to be an Activity; the embed branch and the error
          // branches need BaseActivity and Activity in the same way.
          if(this.openMode == 0)
            this.context.startActivity(this.intent);
          else
          if(this.openMode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        } else
        {
          WeShopShopHomeView wsShopHomeView = new WeShopShopHomeView(context);
          wsShopHomeView.setLayoutParams(layoutParams);
          wsShopHomeView.bind((BaseActivity)context,actionItem,this.shopHome);
          this.container.addView(wsShopHomeView);
        }
      } else
      {
        ActionLauncher.showError((Activity)this.context, this.shopHome.status.message, this.shopHome.status);
      }
    }else
    {
      ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.service_loading_error), null);
    }
    loadingDialog.dismiss();
    // Passes the cast result on to AsyncTask's own onPostExecute.
    super.onPostExecute(shopHomeResult);
  }
}
