/*
 * One row of the shop home grid holding its left and right items; ShopHomeAdapter hides the right
 * cell when rightItem is null.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopShopHomeView;

public final class ShopItemPair {
    public PersonalCenterMenu leftItem;
    public PersonalCenterMenu rightItem;

    public ShopItemPair(WeShopShopHomeView view) {}
}
