/*
 * Opens the receiver-address screen when tapped. Without a receiver on the cart it starts a
 * BaseActivity at once, as a first entry that is not a modification. Otherwise it starts
 * AddressFetchRunnable on a new thread, which fetches the default receiver before the screen
 * opens. Both paths show the loading dialog first and dismiss it afterwards.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopOrderCartView;

public final class AddressClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so AddressFetchRunnable can reach the cart view through this listener.
   */
  final WeShopOrderCartView view;

  public AddressClickListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.view = paramWeShopOrderCartView;
  }

  public final void onClick(View paramView)
  {
    WeShopOrderCartView.getLoadingDialog(this.view).show();
    if (!WeShopOrderCartView.getCartInfo(this.view).hasReceiver)
    {
      Intent localIntent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
      localIntent.putExtra("IsModify", false);
      localIntent.putExtra("IsFirst", true);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 211;
      localIntent.putExtra("ActionItem", localActionItem);
      // CartResultListener matches request code 60234 to read the chosen receiver back.
      WeShopOrderCartView.getActivity(this.view).startActivityForResult(localIntent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.view).dismiss();
      return;
    }
    new Thread(new AddressFetchRunnable(this)).start();
  }
}
