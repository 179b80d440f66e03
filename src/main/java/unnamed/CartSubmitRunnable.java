/*
 * Submits the order cart to the server. It first appends per-shop seller comments and selected
 * coupons to parameter strings kept on the cart view, then builds the WsOrderCartSubmit URL with
 * the cart id, receiver id and order identity and parses the reply into a CartSubmitResult. On
 * success it sets result code 10009 on the activity. It then opens either WeShopPayActivity with
 * the order ids and pay types, or a BaseActivity with action type 200003 and the buyok flag. A
 * failed status or an exception is reported through a runnable posted to the UI handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.WeShopPayActivity;
import cn.zhui.client3783507.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitRunnable
  implements Runnable
{
  /**
   * Package-visible so CartSubmitErrorRunnable can reach the cart view through
   * launcher.listener.view.
   */
  final CartSubmitLauncher launcher;

  CartSubmitRunnable(CartSubmitLauncher paramCartSubmitLauncher)
  {
    this.launcher = paramCartSubmitLauncher;
  }

  public final void run()
  {
    // i walks the coupon selections and j walks the seller comments; both start at zero because
    // the loops declare no initializer.
    int i = 0;
    int j = 0;
    try
    {
      // Only comments with non-empty text are sent, and each is keyed by the shop id of its
      // entry.
      for (; j < this.launcher.listener.view.sellerComments.size(); j++)
      {
        if (!this.launcher.listener.view.sellerComments.get(j).text.equals(""))
        {
          // For example, shop 12 with the text "a b" appends "&sellerComment_12=a+b", because
          // URLEncoder encodes a space as "+".
          WeShopOrderCartView.addSellerCommentParam(this.launcher.listener.view, "&sellerComment_" + this.launcher.listener.view.sellerComments.get(j).shopId + "=" + URLEncoder.encode(this.launcher.listener.view.sellerComments.get(j).text));
        }
      }
      for (; i < this.launcher.listener.view.couponSelections.size(); i++)
      {
        // A coupon is sent only when it is selected and its id is not -1; for example, shop 5 with
        // coupon 88 appends "&counponId_5=88".
        if (((CouponSelection)this.launcher.listener.view.couponSelections.get(i)).selected && ((CouponSelection)this.launcher.listener.view.couponSelections.get(Integer.valueOf(i))).couponId != -1)
        {
          WeShopOrderCartView.addCouponParam(this.launcher.listener.view, "&counponId_" + ((CouponSelection)this.launcher.listener.view.couponSelections.get(Integer.valueOf(i))).shopId + "=" + ((CouponSelection)this.launcher.listener.view.couponSelections.get(Integer.valueOf(i))).couponId);
        }
      }
      BaseActivity localBaseActivity = WeShopOrderCartView.getActivity(this.launcher.listener.view);
      String cartId = WeShopOrderCartView.getCartId(this.launcher.listener.view);
      String commentParams = WeShopOrderCartView.getSellerCommentParams(this.launcher.listener.view);
      String couponParams = WeShopOrderCartView.getCouponParams(this.launcher.listener.view);
      long receiverId = WeShopOrderCartView.getReceiverId(this.launcher.listener.view);
      String orderIdentity = WeShopOrderCartView.getCartInfo(this.launcher.listener.view).orderIdentity;

      String host = ApiConfig.getServerUrl(localBaseActivity, "");
      String baseUrl = host + "/weshop/order/WsOrderCartSubmit." + ApiConfig.extension;
      // For example, cart "C1" with no comments or coupons and receiver 7 gives
      // "?CartID=C1&ReceiverId=7&OrderIdentity=" plus the identity, then the common parameters.
      String params = "?CartID=" + cartId + commentParams + couponParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ApiConfig.getCommonParams(localBaseActivity);

      CartSubmitResult localCartSubmitResult = new CartSubmitResult(HttpClient.request(localBaseActivity, baseUrl + params, 0, true, false));
      // Dismissed before the status check, so the success and failure paths both run with the
      // dialog closed; the exception path dismisses it on its own.
      WeShopOrderCartView.getLoadingDialog(this.launcher.listener.view).dismiss();
      if (localCartSubmitResult.status.success)
      {
        Intent localIntent = new Intent();
        // Result code 10009 is set with an empty intent on both the pay and the no-pay paths,
        // before the next screen starts.
        WeShopOrderCartView.getActivity(this.launcher.listener.view).setResult(10009, localIntent);
        if (localCartSubmitResult.needPay)
        {
          localIntent = new Intent(WeShopOrderCartView.getActivity(this.launcher.listener.view), WeShopPayActivity.class);
          localIntent.putExtra("TIDs", localCartSubmitResult.tids);
          localIntent.putExtra("PayTypeList", localCartSubmitResult.payTypes);
          WeShopOrderCartView.getActivity(this.launcher.listener.view).startActivityForResult(localIntent, 60234);
          return;
        }
        localIntent = new Intent(WeShopOrderCartView.getActivity(this.launcher.listener.view), BaseActivity.class);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200003;
        localIntent.putExtra("buyok", true);
        localIntent.putExtra("ActionItem", localActionItem);
        WeShopOrderCartView.getActivity(this.launcher.listener.view).startActivityForResult(localIntent, 60234);
        return;
      }
      // A failed submit shows the server's message; an exception shows the service error.
      WeShopOrderCartView.getUiHandler(this.launcher.listener.view).post(new CartSubmitErrorRunnable(this, localCartSubmitResult));
    }
    catch (Exception localException)
    {
      WeShopOrderCartView.getLoadingDialog(this.launcher.listener.view).dismiss();
      localException.printStackTrace();
      // Copied into a final local so the anonymous Runnable can capture the view.
      final WeShopOrderCartView view = this.launcher.listener.view;
      WeShopOrderCartView.getUiHandler(view).post(new Runnable() {
        public void run() {
          WeShopOrderCartView.showMessage(view, WeShopOrderCartView.getActivity(view), WeShopOrderCartView.getActivity(view).getString(R.string.service_loading_error));
        }
      });
    }
  }
}
