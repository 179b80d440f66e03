package unnamed;

import android.view.View;

/** The right item of a shop home row: opens that item's action. */
public final class ShopRightItemClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private PersonalCenterMenu item;

	public ShopRightItemClickListener(ShopHomeAdapter adapter, PersonalCenterMenu item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Same as the left item: launches this item's action with the adapter's activity.
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
