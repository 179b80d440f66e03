/*
 * Runs off the UI thread for AddressClickListener. It fetches the default receiver and passes it
 * as the ReceiverInfo extra to a BaseActivity with action type 210, started for result with
 * request code 60234. On an exception the trace is printed and only the loading dialog is
 * dismissed, so no screen opens and no message is shown.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopOrderCartView;

final class AddressFetchRunnable
  implements Runnable
{
  private AddressClickListener listener;

  AddressFetchRunnable(AddressClickListener paramAddressClickListener)
  {
    this.listener = paramAddressClickListener;
  }

  public final void run()
  {
    try
    {
      DefaultReceiver localDefaultReceiver = ApiClient.fetchDefaultReceiver(WeShopOrderCartView.getActivity(this.listener.view));
      Intent localIntent = new Intent(WeShopOrderCartView.getActivity(this.listener.view), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 210;
      localIntent.putExtra("ReceiverInfo", localDefaultReceiver);
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderCartView.getActivity(this.listener.view).startActivityForResult(localIntent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.listener.view).dismiss();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopOrderCartView.getLoadingDialog(this.listener.view).dismiss();
    }
  }
}
