/*
 * Swaps two views in the activity. A state whose text is "hide" shows the second view and hides
 * the first, and any other state does the reverse. A null state throws on toString.
 */
package unnamed;

import cn.zhui.client3783507.main;

public final class ToggleViewRunnable
  implements Runnable
{
  private main activity;
  private Object state;

  public ToggleViewRunnable(main activity, Object state)
  {
    this.activity = activity;
    this.state = state;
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
