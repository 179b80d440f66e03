package unnamed;

import android.view.View;

/** A tap on a product card opens the item. */
final class GridItemClickListener implements View.OnClickListener {
	private GridItemAdapter adapter;
	private GridItem item;

	GridItemClickListener(GridItemAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Uses ImageClickListener.open, so a product card and an image cell react to a tap alike.
		ImageClickListener.open(adapter.activity, item);
	}
}
