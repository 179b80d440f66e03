/*
 * Caches one comment row's widgets so DetailCommentListAdapter looks them up only when a row is
 * first inflated. The constructor keeps nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.component.LayoutImageView;

/**
 * 商品详情页评论列表项视图缓存
 */
final class DetailCommentViewHolder {
	ImageView avatar;
	TextView nicknameText;
	ImageView genderIcon;
	TextView contentText;
	TextView timeText;
	ImageView replyButton;
	TextView deleteButton;
	LayoutImageView pictureLayout;

	DetailCommentViewHolder(DetailCommentListAdapter adapter) {

	}
}
