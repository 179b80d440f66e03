package unnamed;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** Base of the row adapters of the paged lists: a subclass builds each row in getItemView. */
public abstract class OrderBaseAdapter extends BaseAdapter {
	/**
	 * The arguments are not stored here; a subclass must keep what it needs.
	 */
	protected OrderBaseAdapter(Context context, OrderListConfig config, List items) {
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row is built by the subclass's getItemView.
		return getItemView(position, convertView, parent);
	}
}
