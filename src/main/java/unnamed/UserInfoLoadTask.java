/*
 * Loads the current user's info in the background and acts on it on the UI thread. The constructor
 * shows a loading dialog at once, and doInBackground fetches the info through ApiClient.
 * onPostExecute then opens BaseActivity with the info and the action's fields as extras, embeds a
 * WeShopUserInfoView in the given container, or shows an error. The dialog is dismissed at the end
 * in every case. The mode chosen at construction decides which of these paths is taken.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.LayoutRelative;
import cn.zhui.client3783507.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask<Object, Void, UserInfoResponse>
{
  private ActionItem action;
  private Context context;
  private LoadingDialog dialog;
  private Intent intent;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private int mode;
  private String plusParams;
  private UserInfoResponse userInfo;

  public UserInfoLoadTask(Context context, ActionItem action, String plusParams, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.plusParams = plusParams;
    // Because the dialog is shown here and not in onPreExecute, the constructor itself must run on
    // a thread that can show UI.
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  @Override
  protected final UserInfoResponse doInBackground(Object... params)
  {
    return loadUserInfo();
  }

  /**
   * Exceptions are printed and swallowed, which leaves userInfo null. onPostExecute then reports
   * that as the generic error.
   */
  private UserInfoResponse loadUserInfo()
  {
    try
    {
      this.userInfo = ApiClient.getUserInfo(this.context);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.userInfo;
  }

  @Override
  protected final void onPostExecute(UserInfoResponse result)
  {
    // There are three outcomes: a null result shows a generic error string, a failed status shows
    // the server's message with its status, and success continues according to the mode.
    if (result != null)
      if (result.status.success)
        // a negative mode shows the user info inside the container instead of opening an activity
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("UserInfo", this.userInfo);
          this.intent.putExtra("PlusParams", this.plusParams);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Actions not kept in history get NO_HISTORY, so the opened activity is removed once the
          // user leaves it.
          if (!this.action.keepInHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 0 starts the activity plainly. Mode 1 needs the context to be an Activity so the
          // result comes back under request code 60234. Modes above 1 build the intent but start
          // nothing.
          if (this.mode == 0)
          {
            this.context.startActivity(this.intent);
          }
          else if (this.mode == 1)
          {
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
          }
        }
        else
        {
          // Negative modes cast the context to BaseActivity and rely on the container and layout
          // params passed to the constructor.
          WeShopUserInfoView userInfoView = new WeShopUserInfoView(this.context);
          userInfoView.setLayoutParams(this.layoutParams);
          userInfoView.bind((BaseActivity)this.context, this.userInfo, this.plusParams);
          this.container.addView(userInfoView);
        }
      else
        ActionLauncher.showError((Activity)this.context, result.status.message, result.status);
    else
      ActionLauncher.showError((Activity)this.context, this.context.getString(2131165199), null);
    // Dismissal happens after every branch, including both error paths.
    this.dialog.dismiss();
    super.onPostExecute(result);
  }
}
