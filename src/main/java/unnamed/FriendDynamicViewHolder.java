/*
 * Holds one friend-dynamic row's widget references, with a LayoutImageView for pictures where
 * FriendDynamicAltViewHolder has an action text. The constructor ignores its argument, so every
 * field starts null until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.component.LayoutImageView;
import cn.zhui.client3783507.component.RoundImageView;
import cn.zhui.client3783507.view.WeShopFriendDynamicView;

public final class FriendDynamicViewHolder {
	FriendDynamicViewHolder(WeShopFriendDynamicView friendDynamicView) {}

	RoundImageView avatar;
	TextView nameText;
	TextView titleText;
	TextView contentText;
	TextView timeText;
	LinearLayout tagLayout;
	LinearLayout pictureLayout;
	ImageView iconView;
	LayoutImageView pictures;
}
