/*
 * Adapts a list of PersonalCenterMenu rows for an MListView. getItemView inflates a row layout
 * once, caches its child views in a ListItemViewHolder stored as the view's tag, and fills them on
 * every bind. It shows the icon, title and detail only when each has content, and hides the other
 * four fields. Each bind attaches a click listener that launches the row's action.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.MListView;

import java.util.List;

public final class ListAdapterImpl extends OrderBaseAdapter {
	final MListView listView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * ListUpdateTask replaces this reference on later loads and then calls notifyDataSetChanged,
	 * so getCount and getItem always read the current list.
	 */
	List data;

	public ListAdapterImpl(MListView mListView, BaseActivity baseactivity, OrderListConfig orderlistconfig,
			List alist) {
		super(baseactivity, orderlistconfig, alist);
		listView=mListView;
		activity = baseactivity;
		inflater = LayoutInflater.from(baseactivity);
		data = alist;
	}

	@Override
	public final int getCount() {
		return data.size();
	}

	@Override
	public final Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public final long getItemId(int i) {
		// The row id is simply the position; ids are not stable across data changes.
		return i;
	}

	@Override
	protected final View getItemView(int i, View convertView, ViewGroup viewgroup) {
		PersonalCenterMenu personalcentermenu = (PersonalCenterMenu) data
				.get(i);

		ListItemViewHolder itemholder = null;
		// A recycled view already carries its holder as a tag, so the findViewById lookups run
		// only for newly inflated rows.
		if (convertView == null) {
			itemholder = new ListItemViewHolder(listView);
			convertView = inflater.inflate(R.layout.list_normalorder_item, null);

			itemholder.icon = (ImageView) convertView
					.findViewById(R.id.list_item_icon);
			itemholder.title = (TextView) convertView
					.findViewById(R.id.list_item_title);
			itemholder.subtitle = (TextView) convertView
					.findViewById(R.id.list_item_status);
			itemholder.detail = (TextView) convertView
					.findViewById(R.id.list_item_detail);
			itemholder.extra = (TextView) convertView
					.findViewById(R.id.list_item_extra);
			itemholder.badge = (ImageView) convertView
					.findViewById(R.id.list_item_badge);
			itemholder.footer = (TextView)  convertView
					.findViewById(R.id.list_item_footer);
			convertView.setTag(itemholder);
		} else {
			itemholder = (ListItemViewHolder) convertView.getTag();
		}
		// imageUrls must hold at least one entry, because index 0 is read unconditionally. An
		// empty string hides the icon.
		if (!((String) personalcentermenu.imageUrls.get(0)).equals("")) {
			itemholder.icon.setVisibility(0);
			// 95 dp is converted to pixels and used both as the requested image size and the
			// decode size. For example, at density 2.0 a 190×190 image is requested.
			int j = AppUtils.dipToPx(activity, 95F);
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(
					activity, (String) personalcentermenu.imageUrls.get(0), j, j), itemholder.icon, activity.defaultImage, j, j, null,0);
		} else {
			itemholder.icon.setVisibility(8);
		}
		if (!personalcentermenu.title.equals("")) {
			itemholder.title.setVisibility(0);
			itemholder.title.setText(Html.fromHtml(personalcentermenu.title));
		} else {
			itemholder.title.setVisibility(8);
		}
		// Visibility 0 is VISIBLE and 8 is GONE.
		if (personalcentermenu.detail != null) {
			itemholder.detail.setVisibility(0);
			itemholder.detail.setText(personalcentermenu.detail.getText());
		} else {
			itemholder.detail.setVisibility(8);
		}
		// These fields are always hidden in this row style, so a recycled view never shows stale
		// values in them.
		itemholder.subtitle.setVisibility(8);
		itemholder.extra.setVisibility(8);
		itemholder.badge.setVisibility(8);
		itemholder.footer.setVisibility(8);
		// A new listener is attached on every bind, so a recycled row launches the action of the
		// item now shown in it.
		convertView.setOnClickListener(new ListItemClickListener(this,personalcentermenu));		
		return convertView;
	}
}
