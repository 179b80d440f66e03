/*
 * Binds FriendDynamic entries to rows inflated from one layout, using two view types. Type 4
 * entries show their payload text and hide the picture strip; the others show their pictures and
 * hide the action text. Both paths load the avatar at 40dp square and set the name, content and
 * time through a shared helper. A new holder is built on every getView call, not stored on the
 * row.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.LayoutImageView;
import cn.zhui.client3783507.component.RoundImageView;
import cn.zhui.client3783507.view.WeShopFriendDynamicView;

/** Rows of the friends' feed: a share (type 4) shows what it shares, the others their pictures. */
public final class FriendDynamicAdapter extends BaseAdapter {
	/**
	 * Raw list that is expected to hold only FriendDynamic objects; getView and getItemViewType
	 * cast each element.
	 */
	public ArrayList items;
	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public int getViewTypeCount() {
		return 2;
	}

	public int getItemViewType(int position) {
		// Maps type 4 to view type 1 and every other type to 0, matching the branch in getView.
		// Recycled rows therefore come only from entries of the same kind.
		return ((FriendDynamic) items.get(position)).type == 4 ? 1 : 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FriendDynamic item = (FriendDynamic) items.get(position);
		if (convertView == null) {
			// Inflates only when no row is recycled; a recycled row is rebound in place.
			convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, parent, false);
		}
		// Converts 40dp to pixels, used for both the avatar's width and height.
		int size = AppUtils.dipToPx(activity, 40f);
		if (item.type == 4) {
			FriendDynamicAltViewHolder holder = new FriendDynamicAltViewHolder(view);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.dynamic_name);
			holder.contentText = (TextView) convertView.findViewById(R.id.dynamic_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.dynamic_time);
			holder.actionText = (TextView) convertView.findViewById(R.id.dynamic_action);
			// Each branch sets the visibility of both the action text and the pictures, since the
			// shared layout holds both.
			holder.actionText.setVisibility(View.VISIBLE);
			holder.actionText.setText(item.detail.payload);
			convertView.findViewById(R.id.dynamic_pictures).setVisibility(View.GONE);
			bind(item, holder.avatar, holder.nameText, holder.contentText, holder.timeText, size);
		} else {
			FriendDynamicViewHolder holder = new FriendDynamicViewHolder(view);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.dynamic_name);
			holder.contentText = (TextView) convertView.findViewById(R.id.dynamic_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.dynamic_time);
			holder.pictures = (LayoutImageView) convertView.findViewById(R.id.dynamic_pictures);
			// An entry with no pictures hides the strip, but setImageResource still receives the
			// empty list.
			holder.pictures.setVisibility(item.pictures.isEmpty() ? View.GONE : View.VISIBLE);
			holder.pictures.setImageResource(activity, item.pictures);
			convertView.findViewById(R.id.dynamic_action).setVisibility(View.GONE);
			bind(item, holder.avatar, holder.nameText, holder.contentText, holder.timeText, size);
		}
		return convertView;
	}

	private void bind(FriendDynamic item, ImageView avatar, TextView name, TextView content, TextView time, int size) {
		activity.imageLoader.loadImage(activity, item.avatarUrl, avatar, size, size, null, 0);
		name.setText(item.name);
		content.setText(item.content);
		time.setText(item.time);
	}
}
