/*
 * Tap handler on the my-order view that starts the main activity from the view's activity with
 * CLEAR_TOP and SINGLE_TOP.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.main;
import cn.zhui.client3783507.view.WeShopMyOrderView;

public final class OpenMainClickListener
  implements View.OnClickListener
{
  private WeShopMyOrderView view;

  public OpenMainClickListener(WeShopMyOrderView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
    // An existing main screen is reused and the screens above it are closed.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // addFlags keeps the CLEAR_TOP bit that setFlags just set, whereas a second setFlags call
    // would replace it.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.view).startActivity(intent);
  }
}
