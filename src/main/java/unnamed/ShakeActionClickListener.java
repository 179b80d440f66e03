/*
 * Click handler that launches the first action of the current shake result. It reads the result at
 * click time and expects the action list to have at least one entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CShakeView;

final class ShakeActionClickListener
  implements View.OnClickListener
{
  private ShakeViewHolder holder;

  ShakeActionClickListener(ShakeViewHolder paramShakeViewHolder)
  {
    this.holder = paramShakeViewHolder;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(CShakeView.getActivity(this.holder.shakeView), (ActionItem)CShakeView.getShakeResult(this.holder.shakeView).actions.get(0), null);
  }
}
