/*
 * Loads one shop location's details in the background and then presents them according to mode.
 * The constructor shows a loading dialog at once. doInBackground fetches the details for locId
 * when the network is available. onPostExecute then reports an error, opens BaseActivity with the
 * details and the action item's fields, or adds a WeShopAroundDetailView to the given layout, and
 * finally dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.LayoutRelative;
import cn.zhui.client3783507.view.WeShopAroundDetailView;

public final class ShopDetailLoadTask extends AsyncTask {
    private ActionItem actionItem;
    private int mode;
    private Context context;
    private InnerItem innerItem;
    private LoadingDialog loadingDialog;
    private Intent intent;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private AroundShopResult result;
    private int locId;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadShopDetail();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        AroundShopResult res = (AroundShopResult) obj;
        // A null result covers no network and a thrown exception, and a reply without shopDetail
        // is treated the same; each case shows the same error string.
        if (res == null || res.shopDetail == null) {
            ActionLauncher.showError((Activity) this.context,
                    this.context.getString(2131165199), null);
        } else if (this.mode >= 0) {
            ApiClient.logDebug("AppDebug", "ActionHandle  shopDetail...."
                    + this.actionItem.actionType);
            ApiClient.logDebug("AppDebug", "ActionHandle  shopDetail...." + res);
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("AroundShopDetail", res.shopDetail);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            // Without keepInHistory, the opened screen is kept out of the activity history once
            // the user leaves it.
            if (!this.actionItem.keepInHistory) {
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // Mode 0 starts the screen plainly and mode 1 starts it for a result with request code
            // 60234; any higher mode builds the intent but starts nothing.
            if (this.mode == 0) {
                this.context.startActivity(this.intent);
            } else if (this.mode == 1) {
                ((Activity) this.context).startActivityForResult(this.intent,
                        60234);
            }
        } else {
            // A negative mode shows the details inline: the new view takes the supplied layout
            // params and is added to layout, which requires context to be a BaseActivity.
            WeShopAroundDetailView view = new WeShopAroundDetailView(
                    this.context);
            view.setLayoutParams(this.layoutParams);
            view.bind((BaseActivity) this.context, res.shopDetail);
            this.layout.addView(view);
        }
        this.loadingDialog.dismiss();
        super.onPostExecute(res);
    }

    public ShopDetailLoadTask(Context context, ActionItem action, int mode,
            int locId, InnerItem innerItem, LayoutRelative layout,
            RelativeLayout.LayoutParams params) {
        this.actionItem = action;
        this.context = context;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = params;
        this.locId = locId;
        this.loadingDialog = LoadingDialog.create(this.context);
        this.loadingDialog.show();
    }

    /**
     * Returns the result field, which stays null unless both the request and the parsing succeed.
     */
    private AroundShopResult loadShopDetail() {
        try {
            if (AppUtils.isNetworkAvailable(this.context)) {
                String url = ApiConfig.getServerUrl(context, "")
                        + "/weshop/shoploc/wslocdetails." + ApiConfig.extension
                        + "?locId=" + locId + ApiConfig.getCommonParams(context);
                this.result = new AroundShopResult(HttpClient.request(
                        context, url, 0, true, false));
            } else {
                ActionLauncher.showError((Activity) this.context,
                        this.context.getString(2131165639), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the dialog is dismissed here and again in onPostExecute.
            this.loadingDialog.dismiss();
        }
        return this.result;
    }
}
