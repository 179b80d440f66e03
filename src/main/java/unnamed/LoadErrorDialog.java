/*
 * Runs on the UI thread when the main content fails to load. It shows the exception message with a
 * retry button that restarts the load task and a negative button handled by
 * LoadErrorCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3783507.main;

public final class LoadErrorDialog
  implements Runnable
{
  final main activity;
  private Exception error;

  public LoadErrorDialog(main activity, Exception error)
  {
    this.activity = activity;
    this.error = error;
  }

  public final void run()
  {
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new RetryLoadClickListener(this)).setNegativeButton(2131165275, new LoadErrorCancelClickListener(this)).show();
  }
}
