/*
 * List adapter for logistics records that inflates a row layout, keeps its four child views in a
 * LogisticViewHolder tag and reuses them for recycled rows. Each row shows an optional date
 * header, the clock part of the record's time and its content, and the first row is styled apart
 * from the rest.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {

	private WeShopLogisticView view;
	private LayoutInflater inflater;
	private BaseActivity activity;

	private List items;

	public LogisticAdapter(final WeShopLogisticView view, final BaseActivity activity,
			List items) {
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = items;
	}

	/**
	 * Only swaps the list, so callers must call notifyDataSetChanged afterwards, as
	 * LogisticUpdateTask does.
	 */
	public final void setItems(List items) {
		this.items = items;
	}
	
	@Override public final int getCount() {
		return this.items.size();
	}

	@Override public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override public final long getItemId(final int i) {
		return i;
	}

	@Override public final View getView(final int position, View convertView, final ViewGroup parent) {
		final LogisticViewHolder holder;

		// A recycled view without a holder tag is handled like a new one and inflated again.
		if (convertView == null || convertView.getTag() == null) {
			holder = new LogisticViewHolder(view);

			convertView = this.inflater.inflate(2130903194, null);
			holder.dateView = (TextView) convertView.findViewById(2131361825);
			holder.timeView = (TextView) convertView.findViewById(2131362434);
			holder.contentView = (TextView) convertView.findViewById(2131361976);
			holder.container = (RelativeLayout) convertView.findViewById(2131362433);
			convertView.setTag(holder);
		} else {
			holder = ((LogisticViewHolder) convertView.getTag());
		}

		// the newest record is highlighted
		if (position == 0) {
			holder.container.setBackgroundResource(2130837596);
			holder.timeView.setTextColor(view.getResources().getColor(android.R.color.white));
			holder.contentView.setTextColor(view.getResources().getColor(android.R.color.white));
		} else {
			// Both branches set the background and colours because a recycled row may still carry
			// the first row's styling.
			holder.container.setBackgroundResource(2130837595);
			holder.timeView.setTextColor(Color.parseColor("#444649"));
			holder.contentView.setTextColor(Color.parseColor("#444649"));
		}

		final LogisticRecord record = (LogisticRecord) this.items.get(position);

		// An empty label marks a later record of an already labelled day. Visibility is set in
		// both branches so recycled rows get it reset.
		if (record.dateLabel.equals("")) {
			holder.dateView.setVisibility(View.GONE);
		} else {
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText(record.dateLabel);
		}

		// Takes the text between the first space and the last colon, so a time of the form
		// 'yyyy-MM-dd 14:05:09' shows as '14:05'.
		holder.timeView.setText(record.time.substring(record.time.indexOf(" ") + 1, record.time.lastIndexOf(":")));
		holder.contentView.setText(record.content);

		return convertView;
	}
}
