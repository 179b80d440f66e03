/*
 * Adapts a list of ImageEntry objects to full-width pictures whose height is half the screen
 * width. A recycled view is reused when one is given.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.MyGridImageView;

/** Rows of pictures, a list's image entries. */
public final class ImageEntryAdapter extends BaseAdapter {
	private BaseActivity activity;
	ArrayList items;

	public ImageEntryAdapter(View listView, BaseActivity activity, ActionItem pageItem,
			ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// On a 720-pixel-wide screen each row is 360 pixels tall, and 360 is the size put into the
		// image URL; the loader gets a height of 0.
		int size = activity.screenWidth / 2;
		MyGridImageView image = (MyGridImageView) convertView;
		if (image == null) {
			image = new MyGridImageView(activity, true);
			// -1 is MATCH_PARENT, so the picture fills the row's width; a reused view keeps the
			// parameters it was given here.
			image.setLayoutParams(new AbsListView.LayoutParams(-1, size));
		}
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity,
				((ImageEntry) items.get(position)).image, size), image, activity.defaultImage, size, 0, null, 0);
		return image;
	}
}
