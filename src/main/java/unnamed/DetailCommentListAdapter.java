/*
 * Feeds the product-detail comment list. Each row is inflated once, and its widgets are cached in
 * a DetailCommentViewHolder stored as the view tag. On each bind, every widget is shown or hidden
 * from the matching CommentItem field. The comments list is shared by reference with the click
 * listeners, which read entries by position and remove them, so its order must match what the list
 * view shows. New listeners are attached on every bind, so a recycled row never keeps the previous
 * comment's handlers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.LayoutImageView;
import cn.zhui.client3783507.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 商品详情页评论列表适配器
 */
public final class DetailCommentListAdapter extends BaseAdapter {
	public DetailCommentListAdapter(WeShopDetailPageView detailPageView,
			ArrayList comments) {
		this.detailPageView = detailPageView;
		this.inflater = LayoutInflater.from(WeShopDetailPageView
				.getActivity(this.detailPageView));

		this.comments = comments;
		// The avatar size is 40dp converted to pixels once. It is used both for the requested
		// image URL and for the loaded bitmap, so the two sizes always agree.
		this.avatarSize = AppUtils
				.dipToPx(WeShopDetailPageView.getActivity(this.detailPageView), 40.0F);
	}

	@Override
	public final int getCount() {
		return this.comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as IDs, so the ID of a comment changes when an earlier comment is
		// removed.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// 获得当前评论
		CommentItem comment = (CommentItem) comments.get(position);

		// A null entry skips all binding and returns the convert view untouched.
		if (comment != null) {
			// 若视图项Cache为空，则创建新的视图项Cache
			DetailCommentViewHolder viewCache = null;

			// Only a fresh row pays for inflation and the findViewById lookups; recycled rows take
			// the holder back from the tag.
			if (view == null) {
				view = this.inflater.inflate(2130903183, null);

				viewCache = new DetailCommentViewHolder(this);
				viewCache.avatar = (ImageView) view
						.findViewById(R.id.imageview_comment_avatar);
				viewCache.nicknameText = (TextView) view
						.findViewById(R.id.textview_comment_nickname);
				viewCache.genderIcon = (ImageView) view
						.findViewById(R.id.imageview_comment_gender);
				viewCache.contentText = (TextView) view
						.findViewById(R.id.textview_comment_content);
				viewCache.timeText = (TextView) view
						.findViewById(R.id.textview_comment_time);
				viewCache.replyButton = (ImageView) view
						.findViewById(R.id.imageview_comment_reply);
				viewCache.deleteButton = (TextView) view
						.findViewById(R.id.textview_comment_delete);
				viewCache.pictureLayout = (LayoutImageView) view
						.findViewById(R.id.layout_comment_picture);

				view.setTag(viewCache);
			} else {
				viewCache = (DetailCommentViewHolder) view.getTag();
			}

			// 展示评论图片
			if (comment.pictures != null && comment.pictures.size() > 0) {
				// Both branches set visibility, because a recycled row otherwise keeps the
				// previous comment's state. A null or empty picture list collapses the area.
				viewCache.pictureLayout.setVisibility(View.VISIBLE);
				viewCache.pictureLayout.setImageResource(WeShopDetailPageView
						.getActivity(this.detailPageView), comment.pictures);
			} else {
				viewCache.pictureLayout.setVisibility(View.GONE);
			}

			// 展示用户头像
			if (!comment.avatarUrl.equals("")) {
				// 设置用户头像
				viewCache.avatar.setVisibility(View.VISIBLE);

				// The URL is built for the avatar size, so the download matches the 40dp slot. The
				// activity's defaultImage is passed in the same call.
				WeShopDetailPageView.getActivity(this.detailPageView).imageLoader
						.loadImage(WeShopDetailPageView.getActivity(this.detailPageView),
								ApiClient
										.buildImageUrl(WeShopDetailPageView
												.getActivity(this.detailPageView),
												comment.avatarUrl, this.avatarSize,
												this.avatarSize),
								viewCache.avatar,
								WeShopDetailPageView.getActivity(this.detailPageView).defaultImage,
								this.avatarSize, this.avatarSize, null, 0);
			} else {
				viewCache.avatar.setVisibility(View.GONE);
			}

			// 展示用户昵称
			if (!comment.nickname.equals("")) {
				viewCache.nicknameText.setVisibility(View.VISIBLE);
				viewCache.nicknameText.setText(comment.nickname);
			} else {
				viewCache.nicknameText.setVisibility(View.GONE);
			}

			// 展示用户性别
			if (comment.gender != 0) {
				viewCache.genderIcon.setVisibility(View.VISIBLE);

				// Gender 1 picks one icon and any other nonzero value picks the second; 0 hides
				// the icon entirely.
				if (comment.gender == 1) {
					viewCache.genderIcon
							.setImageResource(2130837738);
				} else {
					viewCache.genderIcon
							.setImageResource(2130837680);
				}
			} else {
				viewCache.genderIcon.setVisibility(View.GONE);
			}

			// 展示评论内容
			if (!comment.content.equals("")) {
				viewCache.contentText.setVisibility(View.VISIBLE);
				viewCache.contentText.setText(comment.content);
			} else {
				viewCache.contentText.setVisibility(View.GONE);
			}

			// 展示评论时间
			if (!comment.time.equals("")) {
				viewCache.timeText.setVisibility(View.VISIBLE);
				viewCache.timeText.setText(comment.time);
			} else {
				viewCache.timeText.setVisibility(View.GONE);
			}

			// 展示评论删除按钮
			if (comment.deletable) {
				// The deletable flag only controls visibility; the delete listener below is
				// attached either way.
				viewCache.deleteButton.setVisibility(View.VISIBLE);
			} else {
				viewCache.deleteButton.setVisibility(View.GONE);
			}

			// 评论删除按钮点击事件
			viewCache.deleteButton.setOnClickListener(new CommentDeleteClickListener(this, comment, position));

			// 评论回复按钮点击事件
			viewCache.replyButton.setOnClickListener(new DetailCommentReplyClickListener(this, comment, position));

			// 评论用户头像点击事件
			viewCache.avatar.setOnClickListener(new CommentUserClickListener(this, comment));
		}

		return view;
	}

	private int avatarSize;
	/**
	 * Package-visible so that the reply, delete and animation listeners can read entries and
	 * remove them.
	 */
	ArrayList comments;
	/**
	 * Read by the listeners to reach the page's activity and widgets.
	 */
	final WeShopDetailPageView detailPageView;
	private LayoutInflater inflater;
}
