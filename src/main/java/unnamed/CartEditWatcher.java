/*
 * After each edit, copies the whole text of a shop's message field into the adapter view's
 * sellerComments entry at the row's groupIndex.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the message typed on a shop's row for the submit. */
final class CartEditWatcher implements TextWatcher {
	private OrderCartAdapter adapter;
	private CartItem item;

	CartEditWatcher(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void afterTextChanged(Editable s) {
		// Rows with the same groupIndex write to the same entry.
		this.adapter.view.sellerComments.get(this.item.groupIndex).text = s.toString();
	}
}
