package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3783507.BaseActivity;

/** Base of the paged list adapters: a row is made by getItemView. */
public abstract class OrderBaseAdapter extends BaseAdapter {
	public OrderBaseAdapter(BaseActivity activity, OrderListConfig config, ArrayList items) {
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
