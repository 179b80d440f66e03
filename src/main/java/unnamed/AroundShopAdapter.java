/*
 * Supplies the shop rows of the around list on top of OrderBaseAdapter, which also receives the
 * activity, config and shop list. Each row is inflated once, its views are cached in an
 * AroundItemViewHolder tag, and every bind fills the logo, name, hours, address and discount tag
 * from a ShopItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.RoundImageView;
import cn.zhui.client3783507.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends OrderBaseAdapter {
	private BaseActivity activity;
	private ArrayList shops = new ArrayList();
	private LayoutInflater inflater;
	private WeShopAroundView aroundView;
	
	AroundShopAdapter(WeShopAroundView shopAroundView, BaseActivity activity, OrderListConfig config, ArrayList shops, ListView listView) {
		super(activity, config, shops);
		aroundView = shopAroundView;
		this.activity = activity;
		// Keeps the caller's list itself, so shops appended to it show once notifyDataSetChanged
		// is called.
		this.shops = shops;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return this.shops.size();
	}

	@Override
	public final Object getItem(int position) {
		return (ShopItem) shops.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions serve as ids, so ids shift when the list is cleared for a new search.
		return position;
	}

	@Override
	protected final View getItemView(int position, View convertView, ViewGroup parent) {
		AroundItemViewHolder holder;
		// A row is reused only when its tag is an AroundItemViewHolder; otherwise a new one is
		// inflated and tagged.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof AroundItemViewHolder)) {
			convertView = this.inflater.inflate(2130903174, null);
			holder = new AroundItemViewHolder(aroundView);
			holder.logo = (RoundImageView) convertView.findViewById(R.id.aroundshopitem_logoicon);
			holder.discountTag = (TextView) convertView.findViewById(R.id.aroundshopitem_discounttag);
			holder.nameText = (TextView) convertView.findViewById(R.id.aroundshopitem_name);
			holder.hoursText = (TextView) convertView.findViewById(R.id.aroundshopitem_hours);
			holder.addressText = (TextView) convertView.findViewById(R.id.aroundshopitem_address);
			convertView.setTag(holder);
		} else {
			holder = (AroundItemViewHolder) convertView.getTag();
		}
		ShopItem shopItem = (ShopItem)shops.get(position);
		// A null shop leaves the row as it was, so a recycled row keeps its old contents.
		if (shopItem != null) {
			// The placeholder first, so a shop without a logo keeps no recycled row's.
			activity.imageLoader.loadImage(activity, shopItem.logoUrl, holder.logo, activity.defaultImage, 70, 70, "", 0);
			holder.nameText.setText(shopItem.name);
			// Empty hours show the hours label followed by a none-yet text; a null openHours
			// throws here.
			if (!shopItem.openHours.equals("")) {
				holder.hoursText.setText("营业时间: "+shopItem.openHours);
			} else{
				holder.hoursText.setText("营业时间: 暂无");
			}
			holder.addressText.setText(shopItem.address);
			// Type 1 shows a tag with a color. Other types make it invisible but keep its space.
			switch(shopItem.discountType) {
			case 1:
				holder.discountTag.setVisibility(View.VISIBLE);
				holder.discountTag.setText("折");
				holder.discountTag.setBackgroundColor(aroundView.getResources().getColor(2131230808));
				break;
			default:
				holder.discountTag.setVisibility(View.INVISIBLE);
				break;
			}
		}
		return convertView;
	}
}
