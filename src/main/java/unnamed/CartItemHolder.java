package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopOrderCartView;

/**
 * The Class CartItemHolder.
 */
public final class CartItemHolder
{
  TextView amountView;
  TextView countView;
  RelativeLayout discountRow;
  RelativeLayout extraRow;
  TextView extraText;
  EditText input;
  TextView nameView;
  TextView priceView;
  TextView specView;
  TextView statusView;
  TextView tagView;
  TextView titleView;
  TextView actionButton;
  LinearLayout actionRow;
  /** The watcher now on input, taken off when the row is bound again. */
  CartEditWatcher watcher;

  /**
   * The view argument is not kept; a holder fills either the input fields or the item fields,
   * never both.
   */
  CartItemHolder(WeShopOrderCartView view)
  {
  }
}
