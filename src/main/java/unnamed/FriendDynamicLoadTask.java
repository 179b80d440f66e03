/*
 * Loads the first page of friend updates in the background behind a loading dialog, then shows the
 * result in one of three ways chosen by mode. A mode of 0 or 1 opens a screen with the page and
 * the action details as extras, and mode 1 waits for a result. A negative mode builds the view in
 * place and adds it to the given container. Failures show an error through ActionLauncher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.LayoutRelative;
import cn.zhui.client3783507.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask {
    private LoadingDialog dialog;
    private Context context;
    private ActionItem actionItem;
    /**
     * 0 starts the screen, 1 starts it for a result, and any negative value shows the page inline;
     * 2 and above build the intent but start nothing.
     */
    private int mode;
    private InnerItem innerItem;
    private Intent intent;
    private LayoutRelative container;
    /**
     * Set by the background fetch and read in onPostExecute, which uses this field rather than its
     * argument.
     */
    private FriendDynamicPage result;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object params[]) {
        return fetchList();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        FriendDynamicPage page = (FriendDynamicPage)obj;
        // null means the fetch threw, so a generic error string from resources is shown.
        if (result != null) {
            if (result.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("FriendDynamicList", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Items not kept in history open with FLAG_ACTIVITY_NO_HISTORY, so that screen
                    // leaves the back stack once the user moves on.
                    if (!actionItem.keepInHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Mode 1 casts context to Activity, so it needs an Activity context.
                    if (mode == 0)
                        context.startActivity(intent);
                    else
                    if (mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                } else
                {
                    WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(context);
                    friendDynamicView.setLayoutParams(layoutParams);
                    // Inline display casts context to BaseActivity.
                    friendDynamicView.setData((BaseActivity)context, result);
                    container.addView(friendDynamicView);
                }
            } else
            {
                ActionLauncher.showError((Activity)context, result.status.message, result.status);
            }
        } else
        {
            ActionLauncher.showError((Activity)context, context.getString(2131165199), null);
        }
        // Dismissing here covers every branch, including the ones that show an error.
        dialog.dismiss();
        super.onPostExecute(page);
    }

    public FriendDynamicLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown as soon as the task is built, before execute is called.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private FriendDynamicPage fetchList() {
        try {
            // Fetches page 1 with 20 items; on failure the result keeps its earlier value, which
            // is null for a new task.
            result = ApiClient.getFriendDynamics(context, 1, 20);
        }
        catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
        return result;
    }
}
