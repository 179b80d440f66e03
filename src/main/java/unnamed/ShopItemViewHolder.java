/*
 * Caches the views of one two-cell shop grid row. ShopHomeAdapter stores it as the row's tag so a
 * recycled row skips the lookups. Each side has its container, image box, image, title and price,
 * and the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopShopHomeView;

public final class ShopItemViewHolder {
    LinearLayout leftRow;
    ImageView leftImage;
    TextView leftTitle;
    TextView leftPrice;
    RelativeLayout leftImageBox;
    RelativeLayout rightImageBox;
    LinearLayout rightRow;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightPrice;

    ShopItemViewHolder(WeShopShopHomeView view) {}
}
