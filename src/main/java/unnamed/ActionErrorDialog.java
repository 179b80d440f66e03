/*
 * Runs on the action view's handler after ActionTask throws. It shows an alert with the
 * exception's message, a button that restarts the request and a button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3783507.view.ActionView;

final class ActionErrorDialog
  implements Runnable
{
  final ActionTask owner;
  private Exception error;

  ActionErrorDialog(ActionTask task, Exception error)
  {
    this.owner = task;
    this.error = error;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(this.owner.actionView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ActionRetryClickListener(this)).setNegativeButton(2131165225, new CancelClickListener(this)).show();
      // The view is marked done only after the dialog shows. If building or showing the dialog
      // throws, the catch below swallows it and done stays unset.
      ActionView.setDone(this.owner.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception e)
    {
    }
  }
}
