package unnamed;

import cn.zhui.client3783507.view.WeShopOrderDetailPage;

/**
 * The Class OrderDetailResultTask.
 */
final class OrderDetailResultTask
  implements Runnable
{
  private OrderDetailActivityResultListener outer;
  private int resultCode;

  OrderDetailResultTask(OrderDetailActivityResultListener listener, int code)
  {
    this.outer = listener;
    this.resultCode = code;
  }

  public final void run()
  {
    if (this.resultCode == 60235) {
      // The order changed: the list that opened this page reloads on return.
      WeShopOrderDetailPage.getActivity(this.outer.page).setResult(60235);
      new Thread(WeShopOrderDetailPage.createLoadRunnable(this.outer.page)).start();
    }
  }
}
