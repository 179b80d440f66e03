/*
 * Plain data holder whose public fields callers set directly; OrderCartAdapter reads the subtitle
 * of a group's first entry.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopOrderCartView;

/**
 * The public final class CartItemInfo.
 */
public final class CartItemInfo
{
  public int type;
  public String title;
  public String subtitle;
  public long shopId;
  public String freightLabel;
  public String freightText;

  public CartItemInfo(WeShopOrderCartView view)
  {
  }
}
