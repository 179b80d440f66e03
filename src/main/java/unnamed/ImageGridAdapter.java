/*
 * Adapts the album view's image list to a grid of thumbnails, where tapping a cell removes that
 * image. The count is one less than the list size, so the last list entry is never shown. Cells
 * reuse a recycled view's ImageView through its tag, and each bind attaches a fresh
 * ImageRemoveListener holding that cell's position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3783507.view.WeShopAlbumView;

public final class ImageGridAdapter extends BaseAdapter {
	final WeShopAlbumView albumView;
	
	
	public ImageGridAdapter(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}
	
	@Override
	public final int getCount() {
		// Example: a list of 4 entries shows 3 cells, at positions 0 to 2.
		return WeShopAlbumView.getImages(albumView).size() - 1;
	}

	@Override
	public final Object getItem(int position) {
		return WeShopAlbumView.getImages(albumView).get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final EvaluationPicItem item = (EvaluationPicItem)WeShopAlbumView.getImages(albumView).get(position);
		if (item != null) {
			View view = null;
			ImageView imageView;
			// A recycled view is reused only if it carries the ImageView tag set below; otherwise
			// the layout is inflated and its ImageView is cached as the tag.
			if (convertView != null && convertView.getTag() != null) {
				view = convertView;
				imageView = (ImageView)view.getTag();
			} else {
				view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(2130903213, null);
				imageView = (ImageView)view.findViewById(2131361890);
				view.setTag(imageView);
			}
			// Only type 1 items have their path loaded into the thumbnail.
			if (item.type == 1) {
				WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), item.path + "", imageView, null, 0, 0, null, 5);
			}
			view.setOnClickListener(new ImageRemoveListener(this, position));
			return view;
		}
		// A null entry returns the recycled view unchanged, which may itself be null.
		return convertView;
	}

}
