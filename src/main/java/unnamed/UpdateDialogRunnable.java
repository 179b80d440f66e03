/*
 * Shows a notice dialog with the given message. The positive button records the notice and opens
 * its URL through OpenUrlClickListener, and the negative button goes to NotifyCancelClickListener.
 * The id, date and URL stay in package-visible fields so those listeners can read them.
 */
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

  public UpdateDialogRunnable(main activity, String url, String message, String notifyId, String notifyDate)
  {
    this.activity = activity;
    this.url = url;
    this.message = message;
    this.notifyId = notifyId;
    this.notifyDate = notifyDate;
  }

  public final void run()
  {
    String positiveLabel = this.activity.getString(2131165269);
    String negativeLabel = this.activity.getString(2131165270);
    // With an empty URL there is nothing to open, so both buttons get a different pair of labels.
    if (this.url.equals(""))
    {
      positiveLabel = this.activity.getString(2131165271);
      negativeLabel = this.activity.getString(2131165272);
    }
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165248).setMessage(this.message).setPositiveButton(positiveLabel, new OpenUrlClickListener(this)).setNegativeButton(negativeLabel, new NotifyCancelClickListener(this)).show();
  }
}
