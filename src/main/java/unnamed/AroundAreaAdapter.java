/*
 * Feeds a list of area entries to a list view as one text row each: a row is inflated once, its
 * text view is cached in an AreaViewHolder set as the row's tag, and each bind writes the entry's
 * name into it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundAreaAdapter extends BaseAdapter {
	private ArrayList cities = new ArrayList();
	private LayoutInflater inflater;
	private WeShopAroundView aroundView;
	
	public AroundAreaAdapter(WeShopAroundView shopAroundView, BaseActivity activity, ArrayList cities) {
		aroundView = shopAroundView;
		// Keeps the caller's list itself in place of the empty initial one, so later changes made
		// to that list are seen by getCount and getView.
		this.cities = cities;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return (CityItem)cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an id changes whenever the list is reordered or cleared.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		if (convertView == null || convertView.getTag() == null || !( convertView.getTag() instanceof AroundItemViewHolder)) {
			convertView = this.inflater.inflate(2130903173, null);
			holder = new AreaViewHolder(aroundView);
			holder.nameText = (TextView) convertView.findViewById(R.id.areaitem_text);
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}
		CityItem cityitem = (CityItem)cities.get(position);
		// A null entry leaves the text unset, so a recycled row keeps the name it showed before.
		if (cityitem != null) {
			holder.nameText.setText(cityitem.name);
		}
		return convertView;
	}

}
