package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopOrderDetailPage;

/**
 * The public final class OrderDetailCancelListener.
 */
public final class OrderDetailCancelListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;
  private ActionItem item;

  /**
   * Instantiates a new order detail cancel listener.
   */
  public OrderDetailCancelListener(WeShopOrderDetailPage detailPage, ActionItem action)
  {
    this.page = detailPage;
    this.item = action;
  }

  /**
   * Launches the stored action with no extra argument.
   */
  public final void onClick(View view)
  {
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
  }
}
