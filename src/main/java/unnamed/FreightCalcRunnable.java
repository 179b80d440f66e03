/*
 * Calculates freight in the background after CartResultListener picks a new receiver. It requests
 * WsOrderCartYunfeiCalculator with the cart id, the receiver's city id and the stored receiver id,
 * then parses a FreightResult. It posts FreightResultRunnable to the UI handler to apply that
 * result. An exception is only printed, and the shown freight stays as it was.
 */
package unnamed;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopOrderCartView;

final class FreightCalcRunnable
  implements Runnable
{
  /**
   * Package-visible so FreightResultRunnable reaches the cart view through it.
   */
  final CartResultListener listener;
  private ReceiverInfo receiverInfo;

  FreightCalcRunnable(CartResultListener paramCartResultListener, ReceiverInfo paramReceiverInfo)
  {
    this.listener = paramCartResultListener;
    this.receiverInfo = paramReceiverInfo;
  }

  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopOrderCartView.getActivity(this.listener.view);
      String cartId = WeShopOrderCartView.getCartId(this.listener.view);
      int cityId = this.receiverInfo.cityId;
      // CartResultListener stores this id before starting the thread, so it belongs to the same
      // receiver as receiverInfo.
      long receiverId = WeShopOrderCartView.getReceiverId(this.listener.view);

      String baseUrl = ApiConfig.getServerUrl(localBaseActivity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + ApiConfig.extension;
      String requestParams = "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + ApiConfig.getCommonParams(localBaseActivity);

      FreightResult freightResult = new FreightResult(HttpClient.request(localBaseActivity, baseUrl + requestParams, 0, true, false));
      WeShopOrderCartView.getUiHandler(this.listener.view).post(new FreightResultRunnable(this, freightResult));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
