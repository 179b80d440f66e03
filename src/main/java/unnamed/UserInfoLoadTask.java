package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.LayoutRelative;
import cn.zhui.client3783507.view.WeShopUserInfoView;

/**
 * Fetches user info in the background, then either opens an activity with it or embeds it in a
 * container.
 */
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

  public UserInfoLoadTask(Context paramContext, ActionItem paramActionItem, String paramString, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.action = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.plusParams = paramString;
    // The dialog is shown at construction, so it appears even if the task is never executed.
    this.dialog = LoadingDialog.create(paramContext);
    this.dialog.show();
  }

  @Override
  protected final UserInfoResponse doInBackground(Object... paramArrayOfObject)
  {
    return loadUserInfo();
  }

  private UserInfoResponse loadUserInfo()
  {
    try
    {
      // On failure the field stays null and the post step reports a generic error.
      this.userInfo = ApiClient.getUserInfo(this.context);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return this.userInfo;
  }

  @Override
  protected final void onPostExecute(UserInfoResponse paramUserInfoResponse)
  {
    if (paramUserInfoResponse != null)
      if (paramUserInfoResponse.status.success)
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
          // Without keepHistory the activity is started with the no-history flag.
          if (!this.action.keepInHistory)
            this.intent.setFlags(1073741824);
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
          WeShopUserInfoView localWeShopUserInfoView = new WeShopUserInfoView(this.context);
          localWeShopUserInfoView.setLayoutParams(this.layoutParams);
          localWeShopUserInfoView.bind((BaseActivity)this.context, this.userInfo, this.plusParams);
          this.container.addView(localWeShopUserInfoView);
        }
      else
        ActionLauncher.showError((Activity)this.context, paramUserInfoResponse.status.message, paramUserInfoResponse.status);
    else
      ActionLauncher.showError((Activity)this.context, this.context.getString(2131165199), null);
    // Dismissed on every path, including errors.
    this.dialog.dismiss();
    super.onPostExecute(paramUserInfoResponse);
  }
}
