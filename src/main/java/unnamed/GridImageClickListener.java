package unnamed;

import android.view.View;

/** A tap on the picture of an image and text cell opens the item. */
final class GridImageClickListener implements View.OnClickListener {
	private GridItemAdapter adapter;
	private GridItem item;

	GridImageClickListener(GridItemAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// A tap on the picture opens the item the same way as a product card: one action starts at
		// once, several bring a chooser.
		ImageClickListener.open(adapter.activity, item);
	}
}
