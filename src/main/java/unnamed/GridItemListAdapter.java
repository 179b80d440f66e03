/*
 * Adapts a list of GridItem objects to rows whose square picture is a quarter of the screen width.
 * A recycled view is reused only when it is already a row of this kind; otherwise a new row is
 * built.
 */
package unnamed;

import java.util.ArrayList;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.component.MyGridImageTextItem;

/** Rows of list items: picture, title and description. */
public final class GridItemListAdapter extends BaseAdapter {
	private BaseActivity activity;
	ArrayList items;

	public GridItemListAdapter(View listView, BaseActivity activity, ActionItem pageItem,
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
		// On a 720-pixel-wide screen the picture is 180 by 180, and the same size goes into the
		// image URL.
		int size = activity.screenWidth / 4;
		MyGridImageTextItem row = convertView instanceof MyGridImageTextItem
				? (MyGridImageTextItem) convertView : new MyGridImageTextItem(activity, size, false);
		GridItem item = (GridItem) items.get(position);
		// Title and description are read as HTML, so tags in them are rendered rather than shown
		// as text.
		row.titleView.setText(Html.fromHtml(item.title));
		row.descriptionView.setText(Html.fromHtml(item.description));
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.image, size, size),
				row.imageView, activity.defaultImage, size, size, null, 0);
		return row;
	}
}
