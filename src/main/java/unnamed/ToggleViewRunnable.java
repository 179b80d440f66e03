package unnamed;

import cn.zhui.client3783507.main;

public final class ToggleViewRunnable
  implements Runnable
{
  private main activity;
  private Object state;

  public ToggleViewRunnable(main parammain, Object paramObject)
  {
    this.activity = parammain;
    this.state = paramObject;
  }

  public final void run()
  {
    if ("hide".equals(this.state.toString()))
    {
      this.activity.findViewById(2131362066).setVisibility(8);
      this.activity.findViewById(2131362068).setVisibility(0);
      return;
    }
    this.activity.findViewById(2131362066).setVisibility(0);
    this.activity.findViewById(2131362068).setVisibility(8);
  }
}
