/*
 * Holds references to the views of one personal-center row, such as its round avatar, text fields,
 * cover image and divider. The class assigns none of them, and its constructor ignores the view
 * passed in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.component.LayoutImageView;
import cn.zhui.client3783507.component.RoundImageView;
import cn.zhui.client3783507.view.WeShopPersonalCenterView;

public final class PersonalCenterItemHolder
{
    RoundImageView avatar;
    TextView nameText;
    TextView phoneText;

    TextView levelText;
    TextView descText;

    LinearLayout contentLayout;
    LayoutImageView coverImage;

    ImageView arrowImage;
    View divider;

    PersonalCenterItemHolder(WeShopPersonalCenterView view)
    {

    }
}
