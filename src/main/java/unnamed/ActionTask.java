package unnamed;

import cn.zhui.client3783507.view.ActionView;

public final class ActionTask implements Runnable
{
  final ActionView actionView;

  public ActionTask(ActionView paramActionView)
  {
    this.actionView = paramActionView;
  }

  public final void run()
  {
    try
    {
      ActionView.storeResult(this.actionView, ApiClient.execute(ActionView.getActivity(this.actionView), ActionView.getInnerItem(this.actionView).actionId, ActionView.getInnerItem(this.actionView).baseUrl, ActionView.getInnerItem(this.actionView).params, ActionView.getInnerItem(this.actionView).headers, ActionView.getInnerItem(this.actionView), false));
      ActionView.getLoadingDialog(this.actionView).dismiss();
      if (!ActionView.getRegisterResponse(this.actionView).result.success)
      {
        ApiResponse localApiResponse = ActionView.getRegisterResponse(this.actionView).result;
        this.actionView.handler.post(new ActionSuccessHandler(this, localApiResponse));
        return;
      }
      ActionView.onActionDone(this.actionView);
      ActionView.setDone(this.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception localException)
    {
      ActionView.getLoadingDialog(this.actionView).dismiss();
      this.actionView.handler.post(new ActionErrorDialog(this, localException));
    }
  }
}
