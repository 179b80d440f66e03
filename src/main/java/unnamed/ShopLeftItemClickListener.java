package unnamed;

import android.view.View;

/** The left item of a shop home row: opens that item's action. */
public final class ShopLeftItemClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private PersonalCenterMenu item;

	public ShopLeftItemClickListener(ShopHomeAdapter adapter, PersonalCenterMenu item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Launches with the adapter's activity as the context; the clicked view itself is not
		// read.
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
