package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.view.WeShopOrderDetailPage;

/**
 * The public final class OrderDetailActivityResultListener implements ActivityResultListener.
 */
public final class OrderDetailActivityResultListener
  implements ActivityResultListener
{
  final WeShopOrderDetailPage page;

  /**
   * Instantiates a new order detail activity result listener.
   *
   * @param page the detail page
   */
  public OrderDetailActivityResultListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  /**
   * Activity result.
   *
   * @param requestCode the request code
   * @param resultCode the result code
   * @param data the data
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 60234)
      new Thread(new OrderDetailResultTask(this, resultCode)).start();
  }
}
