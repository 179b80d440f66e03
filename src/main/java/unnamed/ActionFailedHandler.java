/*
 * ActionTask posts this when the server reports failure; on the UI thread it passes the response
 * to the action view to display and marks the view done.
 */
package unnamed;

import cn.zhui.client3783507.view.ActionView;

final class ActionFailedHandler
  implements Runnable
{
  private ActionTask owner;
  private ApiResponse result;

  ActionFailedHandler(ActionTask task, ApiResponse result)
  {
    this.owner = task;
    this.result = result;
  }

  public final void run()
  {
    this.owner.actionView.showResult(this.result);
    ActionView.setDone(this.owner.actionView, Boolean.valueOf(true));
  }
}
