/*
 * Registers an account automatically in the background and, on success, stores the credentials and
 * starts the main screen. doInBackground builds the registration URL from the server URL, a
 * device-name resource and the common params, then records the reply's success and message.
 * onPostExecute runs on the UI thread and reads those fields. Any failure posts
 * RegisterFailureRunnable, with the title taken from the server message or the exception text.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client3783507.main;

public final class RegisterTask extends AsyncTask
{
  Context context;
  RegisterResponse response;
  String title;
  private boolean success = false;

  public RegisterTask(Context paramContext)
  {
    this.context = paramContext;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    try
    {
      String url = new StringBuilder().append(ApiConfig.getServerUrl(this.context, "")).append("/passport/UserRegAuto.").append(ApiConfig.extension).append("?DevName=").append(this.context.getString(2131165724)).append(ApiConfig.getCommonParams(this.context)).toString();
      this.response = new RegisterResponse(HttpClient.request(this.context, url, 0, false, true));
      this.success = this.response.result.success;
      this.title = this.response.result.message;
      return this.success;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.title = localException.getMessage();
    }
    return false;
  }

  protected final void onPostExecute(Object paramObject)
  {
    if (this.success)
    {
      ApiConfig.loginString = this.response.token;
      String password = this.response.password;
      // The credentials dialog appears only when this resource string is empty; otherwise
      // registration finishes without a dialog.
      if (this.context.getString(2131165719).equals(""))
      {
        String createdLabel = this.context.getString(2131165268);
        String usernameLabel = this.context.getString(2131165256);
        String username = this.response.username;
        String passwordLabel = this.context.getString(2131165249);
        new AlertDialog.Builder(this.context).setIcon(2130837672).setTitle(this.title).setMessage(createdLabel + "：\n\n" + usernameLabel + "：" + username + passwordLabel + "：" + password + "\n\n" + this.context.getString(2131165404)).show();
      }
      // The token, username and password are saved in the login preferences, and the token also
      // becomes the global login string.
      SharedPreferences.Editor localEditor = this.context.getSharedPreferences("login", 0).edit();
      localEditor.putString("loginstr", this.response.token);
      localEditor.putString("username", this.response.username);
      localEditor.putString("password", password);
      localEditor.commit();
      main.loaded = true;
      ApiClient.logDebug("reg success");
      main.startMain(this.context);
      // Counting down the shared latch releases whatever waits on startup once registration
      // succeeds.
      main.getLatch().countDown();
      ApiClient.logDebug("ZhuiDebug", "latch.countDown()");
    }
    else
    {
      main.getHandler().post(new RegisterFailureRunnable(this));
    }
    super.onPostExecute(paramObject);
  }
}
