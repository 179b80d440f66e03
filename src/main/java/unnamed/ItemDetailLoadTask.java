/*
 * Fetches one item's details from the server off the main thread while a loading dialog is
 * showing. Back on the main thread, it either opens a detail screen or adds a detail view in
 * place. The constructor shows the dialog, and loadItem stores the parsed result in the itemInfo
 * field. onPostExecute reads that field, picks the outcome from launchMode and dismisses the
 * dialog on every path. A failed request and a failure status from the server are both reported
 * through ActionLauncher.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.LayoutRelative;
import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class ItemDetailLoadTask extends AsyncTask {
    private ActionItem actionItem;
    private ItemInfo itemInfo;
    private LoadingDialog loadingDialog;
    private Context context;
    private int launchMode;
    private InnerItem innerItem;
    /**
     * Used only when launchMode is negative, as the layout params and the parent of the inline
     * detail view.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;
    private Intent intent;

    protected final Object doInBackground(Object[] params) {
        return loadItem();
    }

    protected final void onPostExecute(Object result) {
        ItemInfo itemInfo = (ItemInfo) result;
        // The field, not the parameter, is checked. It stays null only when loadItem threw before
        // assigning it, and that case shows the generic error string below.
        if (this.itemInfo != null) {
            if (this.itemInfo.status.success) {
                // A mode of 0 starts the detail activity and 1 starts it for request code 60234. A
                // negative mode adds the view to container. Any other positive value builds the
                // intent but starts nothing.
                if (launchMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", this.itemInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem",innerItem);
                    if (!actionItem.keepInHistory) {
                        // FLAG_ACTIVITY_NO_HISTORY
                        intent.setFlags(1073741824);
                    }

                    if (launchMode == 0)
                        context.startActivity(intent);
                    else if (launchMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopDetailPageView newView = new WeShopDetailPageView(context);
                    newView.setLayoutParams(layoutParams);
                    // The inline path casts context to BaseActivity, so the caller must pass one
                    // when launchMode is negative.
                    newView.bind((BaseActivity) context, actionItem, this.itemInfo);
                    container.addView(newView);
                }
            } else {
                // The server answered but reported failure, so its own status message is shown.
                ActionLauncher.showError((Activity) context, this.itemInfo.status.message, this.itemInfo.status);
            }
        } else {
            ActionLauncher.showError((Activity) context, context.getString(2131165199), null);
        }
        // The dialog is dismissed after every branch, including both error branches, so the dialog
        // opened in the constructor is always closed.
        loadingDialog.dismiss();
        super.onPostExecute(itemInfo);
    }

    public ItemDetailLoadTask(Context context, ActionItem actionItem, int type, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = type;
        this.innerItem=innerItem;
        this.container = container;
        this.layoutParams = params;
        this.loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    private ItemInfo loadItem() {
        try {
            StringBuilder strBuilder1 = new StringBuilder();
            Context context = this.context;
            // actionParam is appended as given after the question mark, so it must already be
            // query text. For example, actionParam "id=5" gives server +
            // "/weshop/item/WsItemDetails." + extension + "?id=5" + common params.
            strBuilder1.append(ApiConfig.getServerUrl(context, "")).append("/weshop/item/WsItemDetails.").append(ApiConfig.extension).append("?").append(actionItem.actionParam).append(ApiConfig.getCommonParams(context));
            String url = strBuilder1.toString();
            itemInfo = new ItemInfo(HttpClient.request(context, url, 0, true, false));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return itemInfo;
    }
}
