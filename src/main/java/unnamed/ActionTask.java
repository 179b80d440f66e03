/*
 * Background job that sends an action's API request and routes the outcome back to the action
 * view. The request takes the inner item's action id, base URL, params and headers. The stored
 * response's success flag chooses between posting ActionFailedHandler to the UI handler and
 * finishing the action directly. Any exception posts ActionErrorDialog instead.
 */
package unnamed;

import cn.zhui.client3783507.view.ActionView;

public final class ActionTask implements Runnable
{
  final ActionView actionView;

  public ActionTask(ActionView actionView)
  {
    this.actionView = actionView;
  }

  public final void run()
  {
    try
    {
      ActionView.storeResult(this.actionView, ApiClient.execute(ActionView.getActivity(this.actionView), ActionView.getInnerItem(this.actionView).actionId, ActionView.getInnerItem(this.actionView).baseUrl, ActionView.getInnerItem(this.actionView).params, ActionView.getInnerItem(this.actionView).headers, ActionView.getInnerItem(this.actionView), false));
      ActionView.getLoadingDialog(this.actionView).dismiss();
      if (!ActionView.getResponse(this.actionView).result.success)
      {
        ApiResponse result = ActionView.getResponse(this.actionView).result;
        this.actionView.handler.post(new ActionFailedHandler(this, result));
        return;
      }
      ActionView.onActionDone(this.actionView);
      ActionView.setDone(this.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception e)
    {
      // The dialog is dismissed on this path too, so it does not stay on screen behind the error
      // alert.
      ActionView.getLoadingDialog(this.actionView).dismiss();
      this.actionView.handler.post(new ActionErrorDialog(this, e));
    }
  }
}
