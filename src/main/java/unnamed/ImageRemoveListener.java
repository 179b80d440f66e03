/*
 * Removes one image from the album view when its grid cell is clicked, keeping the selection state
 * and the counter in step. For a type 1 image it first clears the selected flag of each selection
 * entry whose path string equals the image path. It then removes the list entry at the captured
 * position and refreshes the count text and the strip adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopAlbumView;

final class ImageRemoveListener implements View.OnClickListener {
	private ImageGridAdapter adapter;
    private int position;
    
    ImageRemoveListener(ImageGridAdapter adapter, int position) {
    	this.adapter = adapter;
    	this.position = position;
    }
    
	@Override
	public final void onClick(View v) {
		EvaluationPicItem item = (EvaluationPicItem)WeShopAlbumView.getImages(adapter.albumView).get(position);
		if (item.type == 1) {
			for (int i = 0; i < WeShopAlbumView.getSelection(adapter.albumView).selectedPaths.size(); i++) {
				// Selection entries are compared as strings, and the loop does not stop at the
				// first match, so duplicate paths are all unselected.
				if ((WeShopAlbumView.getSelection(adapter.albumView).selectedPaths.get(i) + "").equals(item.path)) {
					WeShopAlbumView.getSelection(adapter.albumView).selectedFlags.set(i, false);
				}
			}
			WeShopAlbumView.getGridAdapter(adapter.albumView).notifyDataSetChanged();
		}
		WeShopAlbumView.getImages(adapter.albumView).remove(position);
		// getCount is read after the removal. For example, 10 entries become 9 and the text reads
		// "8/9".
		WeShopAlbumView.setImageCount(adapter.albumView, adapter.getCount());
		WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
		WeShopAlbumView.getStripAdapter(adapter.albumView).notifyDataSetChanged();
	}
}
