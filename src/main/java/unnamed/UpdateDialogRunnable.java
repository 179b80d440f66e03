package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3783507.main;

public final class UpdateDialogRunnable
  implements Runnable
{
  final main activity;
  private String message;
  final String notifyDate;
  final String notifyId;
  final String url;

  public UpdateDialogRunnable(main parammain, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    this.activity = parammain;
    this.url = paramString1;
    this.message = paramString2;
    this.notifyId = paramString3;
    this.notifyDate = paramString4;
  }

  public final void run()
  {
    String str1 = this.activity.getString(2131165269);
    String str2 = this.activity.getString(2131165270);
    if (this.url.equals(""))
    {
      str1 = this.activity.getString(2131165271);
      str2 = this.activity.getString(2131165272);
    }
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165248).setMessage(this.message).setPositiveButton(str1, new OpenUrlClickListener(this)).setNegativeButton(str2, new NotifyCancelClickListener(this)).show();
  }
}
