/*
 * Holds one friend-dynamic row's widget references. Unlike FriendDynamicViewHolder, it carries an
 * action text instead of a picture layout, and its constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.component.RoundImageView;
import cn.zhui.client3783507.view.WeShopFriendDynamicView;

public final class FriendDynamicAltViewHolder {
	FriendDynamicAltViewHolder(WeShopFriendDynamicView friendDynamicView) {}

	RoundImageView avatar;
	TextView nameText;
	TextView titleText;
	TextView contentText;
	TextView timeText;
	LinearLayout tagLayout;
	LinearLayout pictureLayout;
	ImageView iconView;
	TextView actionText;
}
