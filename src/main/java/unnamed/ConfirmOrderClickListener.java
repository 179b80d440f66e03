/*
 * Confirm button of a dialog for an order's second action. It completes the second action's
 * parameters with the first item's itemid and OID and adds toUID to the first action. It then
 * marks the second action confirmed and runs it through ActionLauncher in the my-order view's
 * container.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.view.WeShopMyOrderView;

final class ConfirmOrderClickListener
  implements DialogInterface.OnClickListener
{
  private SecondActionClickListener owner;

  ConfirmOrderClickListener(SecondActionClickListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Add the order parameters the action still lacks before running it
    if (this.owner.order.actions.get(1).actionParam.indexOf("itemid") < 0)
      this.owner.order.actions.get(1).actionParam = (this.owner.order.actions.get(1).actionParam + "&itemid=" + this.owner.order.items.get(0).itemId);
    // Each key is appended only when its name is absent from the string, so a second confirm adds
    // nothing; for example, "a=1" becomes "a=1&itemid=3&OID=9".
    if (this.owner.order.actions.get(1).actionParam.indexOf("OID") < 0)
      this.owner.order.actions.get(1).actionParam = (this.owner.order.actions.get(1).actionParam + "&OID=" + this.owner.order.items.get(0).orderId);
    if (this.owner.order.actions.get(0).actionParam.indexOf("toUID") < 0)
      this.owner.order.actions.get(0).actionParam = (this.owner.order.actions.get(0).actionParam + "&toUID=" + this.owner.order.toUserId);
    this.owner.order.actions.get(1).confirmed = true;
    ActionLauncher.runAction(this.owner.adapter.activity, this.owner.order.actions.get(1), WeShopMyOrderView.getContainer(this.owner.adapter.view), null, null);
  }
}
