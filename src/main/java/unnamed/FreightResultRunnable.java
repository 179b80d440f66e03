/*
 * Applies a freight result on the UI thread. On success it writes a freight label and text onto
 * the first item of each cart group whose shop matches, then refreshes the cart list. It also
 * passes each usable fee to updateFreight and shows the new total. On failure it shows the status
 * message.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopOrderCartView;

import java.util.ArrayList;

final class FreightResultRunnable
  implements Runnable
{
  private FreightCalcRunnable task;
  private FreightResult freightResult;

  FreightResultRunnable(FreightCalcRunnable paramFreightCalcRunnable, FreightResult paramFreightResult)
  {
    this.task = paramFreightCalcRunnable;
    this.freightResult = paramFreightResult;
  }

  public final void run()
  {
    if (this.freightResult.status.success)
    {
      // Put each shop's freight text on the first item of its cart group
      for (int k = 0; k < this.task.listener.view.groupItems.size(); k++)
      {
        // Only a group's first item carries the freight, so each group must hold at least one
        // item.
        CartItemInfo localCartItemInfo = (CartItemInfo)((ArrayList)this.task.listener.view.groupItems.get(k)).get(0);
        for (int j = 0; j < this.freightResult.items.size(); j++)
        {
          if (localCartItemInfo.shopId == ((FreightItem)this.freightResult.items.get(j)).shopId)
          {
            // Codes -1 and 0 use a fixed string resource as the label and the quote text as the
            // value. Code 1 uses the quote text as the label and the fee's text as the value. Any
            // other code leaves the item unchanged.
            switch (((FreightItem)this.freightResult.items.get(j)).quote.code)
            {
            case -1:
            case 0:
              localCartItemInfo.freightLabel = WeShopOrderCartView.getActivity(this.task.listener.view).getResources().getString(2131165626);
              localCartItemInfo.freightText = ((FreightItem)this.freightResult.items.get(j)).quote.text;
              break;
            case 1:
              localCartItemInfo.freightLabel = ((FreightItem)this.freightResult.items.get(j)).quote.text;
              localCartItemInfo.freightText = ((FreightItem)this.freightResult.items.get(j)).quote.fee.getText();
              break;
            default:
              break;
            }
          }
        }
      }
      WeShopOrderCartView.getCartAdapter(this.task.listener.view).notifyDataSetChanged();
      for (int i = 0; i < this.freightResult.items.size(); i++)
      {
        FreightQuote localFreightQuote = ((FreightItem)this.freightResult.items.get(i)).quote;
        // Only a positive code with a non-empty fee value changes the freight; for example, the
        // value "8.00" calls updateFreight with 8.0.
        if ((localFreightQuote.code > 0) && (localFreightQuote.fee != null) && (localFreightQuote.fee.value != null) && !localFreightQuote.fee.value.equals(""))
          WeShopOrderCartView.updateFreight(this.task.listener.view, Double.parseDouble(localFreightQuote.fee.value));
      }
      // The total is goods total minus discount plus freight, to two decimals; for example, 100 -
      // 10 + 8 shows "98.00" after the label.
      WeShopOrderCartView.getTotalView(this.task.listener.view).setText(WeShopOrderCartView.getTotalLabel(this.task.listener.view) + String.format("%.2f", Double.valueOf(WeShopOrderCartView.getGoodsTotal(this.task.listener.view) - WeShopOrderCartView.getDiscount(this.task.listener.view) + WeShopOrderCartView.getFreight(this.task.listener.view))));
    }
    else
    {
      WeShopOrderCartView.showMessage(this.task.listener.view, WeShopOrderCartView.getActivity(this.task.listener.view), this.freightResult.status.message);
    }
  }
}
