/*
 * Holds references to the personal-center header's image views, text views and two layouts. The
 * class never assigns them itself, and its constructor ignores the view it is given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder
{
    ImageView avatar;
    TextView descText;
    TextView levelText;
    TextView nameText;

    LinearLayout orderLayout;
    LinearLayout addressLayout;

    ImageView badge;
    TextView    phoneText;

    PersonalCenterHeaderHolder(WeShopPersonalCenterView view)
    {

    }
}
