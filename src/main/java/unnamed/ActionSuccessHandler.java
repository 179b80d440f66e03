package unnamed;

import cn.zhui.client3783507.view.ActionView;

final class ActionSuccessHandler
  implements Runnable
{
  private ActionTask owner;
  private ApiResponse result;

  ActionSuccessHandler(ActionTask paramActionTask, ApiResponse paramApiResponse)
  {
    this.owner = paramActionTask;
    this.result = paramApiResponse;
  }

  public final void run()
  {
    this.owner.actionView.showResult(this.result);
    ActionView.setDone(this.owner.actionView, Boolean.valueOf(true));
  }
}
