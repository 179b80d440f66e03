/*
 * Backs a picture grid whose first cell is a camera button and whose other cells each show one
 * path of the album selection. It shares the selection's paths and parallel flags, and the view's
 * image list, with WeShopAlbumView. A click on a picture flips its flag and adds or removes a
 * matching EvaluationPicItem. It then asks the view to show the new count.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopAlbumView;

/**
 * Grid of the folder's pictures behind the camera button; a click checks a picture (adding it to
 * the chosen images) or unchecks it.
 */
public final class AlbumFolderAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	final WeShopAlbumView albumView;

	public AlbumFolderAdapter(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public int getCount() {
		// The extra cell is the camera at position 0, so 3 paths give a grid of 4 cells.
		return WeShopAlbumView.getSelection(albumView).selectedPaths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : WeShopAlbumView.getSelection(albumView).selectedPaths.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a new cell; convertView is not reused.
		View view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.album_image_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.pic_image);
		if (position == 0) {
			image.setImageResource(R.drawable.album_camera);
			view.setOnClickListener(new CameraButtonListener(this));
		} else {
			WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView),
					(String) getItem(position), image, null, 0, 0, null, ImageLoader.LOCAL_FILE);
			// checked pictures are dimmed
			image.setAlpha(WeShopAlbumView.getSelection(albumView).selectedFlags.get(position - 1) ? 0.4F : 1F);
		}
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CoverInfo selection = WeShopAlbumView.getSelection(albumView);
		// Positions are one ahead of the list indexes because of the camera cell: position 3 reads
		// path and flag 2.
		int i = position - 1;
		String path = selection.selectedPaths.get(i);
		java.util.ArrayList images = WeShopAlbumView.getImages(albumView);
		if (selection.selectedFlags.get(i)) {
			selection.selectedFlags.set(i, false);
			// Walks backwards so that removing an entry does not skip the one after it; every
			// image with that path is dropped.
			for (int j = images.size() - 1; j >= 0; j--) {
				if (path.equals(((EvaluationPicItem) images.get(j)).path)) {
					images.remove(j);
				}
			}
		} else if (images.size() >= 10) {
			// With 10 images already chosen, nothing is checked and the hint view's animation
			// plays instead.
			WeShopAlbumView.getHintView(albumView).startAnimation(WeShopAlbumView.getHintAnimation(albumView));
			return;
		} else {
			selection.selectedFlags.set(i, true);
			// before the entry that ends the list
			images.add(images.size() - 1, new EvaluationPicItem(1, i, path));
		}
		WeShopAlbumView.showCount(albumView);
	}
}
