/*
 * Holds references to the views of one comment row; the fields are package-private, so code in
 * this package fills and reads them directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.component.LayoutImageView;
import cn.zhui.client3783507.view.WeShopCommentListView;

public final class CommentViewHolder {
    ImageView avatarView;
    TextView nameView;
    ImageView badgeView;
    TextView timeView;
    TextView contentView;
    ImageView iconView;
    TextView replyView;
    LinearLayout picLayout;
    TextView labelView;
    LayoutImageView imageGrid;
    // the names the comment list's adapter binds
    TextView nicknameView;
    ImageView ratingView;
    TextView scoreView;
    ImageView replyButton;
    TextView checkButton;
    LayoutImageView imagesView;
    LinearLayout approveLayout;

    /**
     * The list view argument is accepted but not stored, and every field starts null until
     * assigned.
     */
    CommentViewHolder(WeShopCommentListView wescommentlistview) {
    }
}
