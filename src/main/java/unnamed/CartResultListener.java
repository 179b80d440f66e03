/*
 * Receives the result of the receiver screen opened with request code 60234 and applies it when
 * the result code is 10002 or 10003 and a ReceiverInfo came back. It shows the receiver's name,
 * contact number and address and stores the receiver id on the cart view. When the id differs from
 * the last one, it recalculates freight through FreightCalcRunnable on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3783507.view.WeShopOrderCartView;

public final class CartResultListener
  implements ActivityResultListener
{
  /**
   * Package-visible so FreightCalcRunnable and FreightResultRunnable reach the cart view through
   * it.
   */
  final WeShopOrderCartView view;

  public CartResultListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.view = paramWeShopOrderCartView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      ReceiverInfo localReceiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      if (localReceiverInfo != null)
      {
        WeShopOrderCartView.getReceiverNameView(this.view).setVisibility(0);
        WeShopOrderCartView.getReceiverAddressView(this.view).setVisibility(0);
        WeShopOrderCartView.getAddressHintView(this.view).setVisibility(8);
        String str = WeShopOrderCartView.getActivity(this.view).getResources().getString(2131165565);
        // The mobile number is preferred over the phone. When both are empty, the name line keeps
        // whatever text it already had.
        if (!localReceiverInfo.mobileNumber.equals(""))
          WeShopOrderCartView.getReceiverNameView(this.view).setText(str + " " + localReceiverInfo.name + "  " + localReceiverInfo.mobileNumber);
        else if (!localReceiverInfo.phone.equals(""))
          WeShopOrderCartView.getReceiverNameView(this.view).setText(str + " " + localReceiverInfo.name + "  " + localReceiverInfo.phone);
        WeShopOrderCartView.getReceiverAddressView(this.view).setText(localReceiverInfo.address);
        WeShopOrderCartView.setReceiverId(this.view, localReceiverInfo.id);
        // Recalculate the freight only when another receiver was chosen
        if (WeShopOrderCartView.getLastReceiverId(this.view) != localReceiverInfo.id)
        {
          // Set before the thread starts, so a later result with the same id is skipped even while
          // the first calculation is still running.
          WeShopOrderCartView.setLastReceiverId(this.view, localReceiverInfo.id);
          new Thread(new FreightCalcRunnable(this, localReceiverInfo)).start();
        }
      }
    }
  }
}
