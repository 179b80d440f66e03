/*
 * Click listener for one home cell that hands its ActionItem to ActionLauncher, with the adapter's
 * activity and null.
 */
package unnamed;

import android.view.View;

/** A home cell: runs its action. */
final class BadgeItemClickListener implements View.OnClickListener {
	private ItemAdapter adapter;
	private ActionItem item;

	BadgeItemClickListener(ItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
