/*
 * Adapter for the menu bar's list, with each position holding an ActionItem bound into a reused
 * row that has an icon and a label. Menu ids 100, 101, 102 and 105 get a fixed icon, label and
 * click listener of their own. Any other item picks a built-in icon from its action id and title,
 * falls back to loading its icon URL, and is launched through a MenuItemClickListener. The menu
 * bar and activity fields are shared with those listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuListAdapter extends BaseAdapter {
	/**
	 * Package-visible, like activity, so the click listeners created in getView can reach the menu
	 * bar and the activity.
	 */
	final BaseMenuBar menuBar;
	Activity activity;
	private LayoutInflater inflater;
	private ArrayList items;
	String title;

	public MenuListAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String title) {
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.title = title;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The position doubles as the id, so ids follow list order rather than the items.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {

		MenuItemHolder holder;
		final ActionItem item = (ActionItem) items.get(position);
		// A null entry returns convertView as it was passed in, with no binding.
		if (item != null) {
			// A recycled view is reused only when its tag is a MenuItemHolder; any other view gets
			// a freshly inflated row.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof MenuItemHolder)) {
				holder = new MenuItemHolder(this);
				convertView = inflater.inflate(2130903111, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.MenuListItemView);
				holder.label = (TextView) convertView.findViewById(R.id.MenuListItemText);
				convertView.setTag(holder);
			} else {
				holder = (MenuItemHolder) convertView.getTag();
			}

			switch (item.menuId) {
			case 100:
				holder.icon.setBackgroundResource(2130837617);
				holder.label.setText(menuBar.getResources().getString(2131165266));
				// Each bind sets a new listener, which replaces the one a recycled row had before.
				convertView.setOnClickListener(new MenuHomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(2130837619);
				holder.label.setText(menuBar.getResources().getString(2131165242));
				convertView.setOnClickListener(new MenuOptionClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(2130837622);
				holder.label.setText(menuBar.getResources().getString(2131165241));
				convertView.setOnClickListener(new MenuRefreshClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(2130837625);
				holder.label.setText(menuBar.getResources().getString(2131165342));
				convertView.setOnClickListener(new MenuExtraClickListener(this));
				break;
			default:
				// A resId of 0 means no built-in icon was chosen, and the code below then falls
				// back to the icon URL.
				int resId = 0;
				// pick a built-in icon from the action id and the item title
				try {
					Context context = activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String name = item.title;
					// The first matching test wins. For example, action 401 takes its icon
					// whatever the title, and action 500 reaches its tests in order, checked
					// against string resources.
					if (actionId == 401) {
						resId = 2130837612;
					} else if (zid == 5 && actionId == 1 && name.indexOf(context.getString(2131165239)) != -1) {
						resId = 2130837601;
					} else if (actionId == 500 && name.indexOf(context.getString(2131165324)) != -1) {
						resId = 2130837630;
					} else if (actionId == 500 && name.indexOf(context.getString(2131165240)) != -1) {
						resId = 2130837615;
					} else if (actionId == 800) {
						resId = 2130837613;
					} else if (actionId == 500 && name.indexOf(context.getString(2131165325)) != -1) {
						resId = 2130837624;
					} else if (actionId == 500 && name.indexOf(context.getString(2131165227)) != -1) {
						resId = 2130837623;
					} else if (actionId == 500 && name.indexOf(context.getString(2131165230)) != -1) {
						resId = 2130837616;
					} else if (name.indexOf(context.getString(2131165231)) == -1
							&& name.indexOf(context.getString(2131165232)) == -1) {
						if (name.indexOf(context.getString(2131165233)) != -1) {
							resId = 2130837620;
						} else if (name.indexOf(context.getString(2131165234)) != -1) {
							resId = 2130837632;
						} else if (name.indexOf(context.getString(2131165235)) != -1) {
							resId = 2130837631;
						} else if (actionId == 500) {
							resId = 2130837634;
						} else {
							resId = 0;
						}
					} else {
						resId = 2130837610;
					}
				} catch (Exception ignore) {
				}
				// Order of preference: built-in icon first, then the URL image, then an empty
				// icon.
				if (resId != 0) {
					holder.icon.setBackgroundResource(resId);
				} else if (!item.iconUrl.equals("")) {
					// Asks for the 64x64 variant of the URL and stores the rewrite in the item, so
					// later binds see the URL already changed; the image loads at 128 by 128.
					item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
				} else {
					// Clears both the background and the image, so a recycled row does not keep
					// the previous item's icon.
					holder.icon.setBackgroundResource(0);
					holder.icon.setImageDrawable(null);
				}

				if (!item.title.equals("")) {
					holder.label.setText(item.title);
				} else {
					holder.label.setText("");
				}
				// Every item outside the fixed ids is launched through this listener.
				convertView.setOnClickListener(new MenuItemClickListener(this, item));
				break;
			}

		}

		return convertView;
	}

}
