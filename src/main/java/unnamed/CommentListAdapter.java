/*
 * Binds the comment list view's shared comment list to rows built from the comment_list_item
 * layout. Each row's views are looked up once and kept in a CommentViewHolder stored as the row's
 * tag. Every bind then sets visibility and content from one CommentItem and attaches new listeners
 * for reply, approve, check and avatar. The owning list view's action type decides whether a row
 * shows the approve count or the reply button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.LayoutImageView;
import cn.zhui.client3783507.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends OrderBaseAdapter
{
	BaseActivity activity;
	final WeShopCommentListView listView;
	ArrayList items;
	/**
	 * Computed once from 40f by AppUtils.dipToPx and used as both the width and the height of
	 * avatar requests.
	 */
	private int avatarSize;
	private LayoutInflater inflater;

	public CommentListAdapter(WeShopCommentListView listView, BaseActivity activity, OrderListConfig config, ArrayList listitems)
	{
		super(activity, config, listitems);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = listitems;
		this.avatarSize = AppUtils.dipToPx(activity, 40f);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are plain positions, so they shift when a comment is removed from the list.
		return position;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{
		final int i = position;
		CommentItem item = (CommentItem)items.get(position);
		// A null item or a null avatar URL leaves the row unbound and returns convertView as
		// given.
		if (item != null && item.avatarUrl != null)
		{
			CommentViewHolder holder;
			// A recycled row without a holder tag is treated like a new one and inflated again,
			// because the tag is the only place a holder is found.
			if (convertView == null || convertView.getTag() == null)
			{
				convertView = this.inflater.inflate(R.layout.comment_list_item, null);
				holder = new CommentViewHolder(this.listView);
				holder.avatarView = ((ImageView)convertView.findViewById(R.id.comment_header_user_avatar));
				holder.nicknameView = ((TextView)convertView.findViewById(R.id.comment_user_nickname));
				holder.ratingView = ((ImageView)convertView.findViewById(R.id.comment_favorite));
				holder.scoreView = ((TextView)convertView.findViewById(R.id.comment_score));
				holder.contentView = ((TextView)convertView.findViewById(R.id.comment_text));
				holder.replyButton = ((ImageView)convertView.findViewById(R.id.comment_reply));
				holder.checkButton = ((TextView)convertView.findViewById(R.id.comment_approval));
				holder.imagesView = (LayoutImageView)convertView.findViewById(R.id.comment_images);
				holder.replyView = ((TextView)convertView.findViewById(R.id.comment_reply_count));
				holder.approveLayout = ((LinearLayout)convertView.findViewById(R.id.comment_reply_container));
				convertView.setTag(holder);
			}
			else
			{
				holder = (CommentViewHolder)convertView.getTag();
			}
			// Action type 222 shows the approve area with the stored count and hides the reply
			// button, and any other type does the reverse. Both branches set both views because
			// rows are recycled.
			if (WeShopCommentListView.getAction(this.listView).actionType == 222) {
				holder.approveLayout.setVisibility(View.VISIBLE);
				holder.replyButton.setVisibility(View.GONE);
				holder.replyView.setText(this.activity.getResources().getString(R.string.orders_reply_button) + " " + item.approveCount);
			} else {
				holder.replyButton.setVisibility(View.VISIBLE);
				holder.approveLayout.setVisibility(View.GONE);
			}
			if (item.pictures != null && item.pictures.size() > 0) {
				holder.imagesView.setVisibility(View.VISIBLE);
				holder.imagesView.setImageResource(this.activity, item.pictures);
			} else {
				holder.imagesView.setVisibility(View.GONE);
			}
			// An empty avatar URL hides the avatar. A non-empty one is requested at avatarSize by
			// avatarSize through the activity's image loader, with the activity's default image
			// passed in.
			if (!item.avatarUrl.equals(""))
			{
				holder.avatarView.setVisibility(View.VISIBLE);
				this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarView, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
			}
			else
			{
				holder.avatarView.setVisibility(View.GONE);
			}
			if (!item.nickname.equals(""))
			{
				holder.nicknameView.setVisibility(View.VISIBLE);
				holder.nicknameView.setText(item.nickname);
			}
			else
			{
				holder.nicknameView.setVisibility(View.GONE);
			}
			// A rating of 0 hides the icon, 1 shows the bad icon, and any other value shows the
			// checkmark.
			if (item.rating != 0)
			{
				holder.ratingView.setVisibility(View.VISIBLE);
				if (item.rating == 1)
					holder.ratingView.setImageResource(R.drawable.ic_option_bad_normal);
				else
					holder.ratingView.setImageResource(R.drawable.ic_option_checkmark_normal);
			}
			else
			{
				holder.ratingView.setVisibility(View.GONE);
			}
			if (!item.score.equals(""))
			{
				holder.scoreView.setVisibility(View.VISIBLE);
				holder.scoreView.setText(item.score);
			}
			else
			{
				holder.scoreView.setVisibility(View.GONE);
			}
			if (!item.content.equals(""))
			{
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(item.content);
			}
			else
			{
				holder.contentView.setVisibility(View.GONE);
			}
			// The check button gets a listener only while it is visible. A GONE button takes no
			// clicks, even if it still holds a listener from an earlier bind.
			if (item.checkable) {
				holder.checkButton.setVisibility(View.VISIBLE);	
				holder.checkButton.setOnClickListener(new CheckApprovalClickListener(this, item, i)); 
			} else {
				holder.checkButton.setVisibility(View.GONE);
			}
			// Listeners are rebuilt on every bind, so each one holds this bind's item and
			// position.
			holder.replyButton.setOnClickListener(new ReplyClickListener(this, item, i));
			holder.approveLayout.setOnClickListener(new ApproveClickListener(this, item, holder));
			holder.avatarView.setOnClickListener(new UserAvatarClickListener(this, item));
		}
		return convertView;
	}
}
