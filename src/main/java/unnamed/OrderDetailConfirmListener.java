package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderDetailPage;

/**
 * The public final class OrderDetailConfirmListener.
 */
public final class OrderDetailConfirmListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;
  private ActionItem item;

  /**
   * Instantiates a new order detail confirm listener.
   *
   * @param page the detail page
   * @param item the action item
   */
  public OrderDetailConfirmListener(WeShopOrderDetailPage page, ActionItem item)
  {
    this.page = page;
    this.item = item;
  }

  /**
   * Launches the stored action with no extra argument.
   */
  public final void onClick(View view)
  {
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
  }
}
