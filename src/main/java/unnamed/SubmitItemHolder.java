/*
 * Caches a row's label view for OrderSubmitAdapter through the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopOrderSubmitView;

/**
 * The Class SubmitItemHolder.
 */
public final class SubmitItemHolder
{
  TextView label;

  SubmitItemHolder(WeShopOrderSubmitView view)
  {
  }
}
