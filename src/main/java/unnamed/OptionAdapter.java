/*
 * Builds the rows of OptionListActivity's menu from OptionItem objects, one optionitem layout per
 * row with a title and an icon looked up by resource name. Each row gets a click listener chosen
 * by the item's type and a touch listener that knows its position. Every call also resets the list
 * view's background. The activity's shiftMenuIcons flag decides how positions map to icon names.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.OptionListActivity;
import cn.zhui.client3783507.R;

import java.util.ArrayList;

public final class OptionAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	/**
	 * Package-visible; each row listener is constructed with this adapter rather than with the
	 * activity.
	 */
	final OptionListActivity activity;
	/**
	 * The constructor replaces this empty list with the caller's list, and getView casts each
	 * element of it to OptionItem.
	 */
	ArrayList items = new ArrayList();

	public OptionAdapter(OptionListActivity oplActivity, Context paramContext,
			ArrayList paramArrayList) {
		this.activity = oplActivity;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater) paramContext
				.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// Two items with the same type therefore report the same id; for example, two type 4
		// entries both return 4.
		return ((OptionItem) this.items.get(paramInt)).type;//根据参数返回该项目的type
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		OptionItem localOptionItem = (OptionItem) this.items.get(paramInt);
		// A null entry binds nothing, and the view comes back as it was given.
		if (localOptionItem != null) {
			OptionViewHolder localOptionView = null;
			// Any tagged view is taken to carry an OptionViewHolder; the cast is made with no type
			// check.
			if ((paramView == null) || (paramView.getTag() == null)) {
				localOptionView = new OptionViewHolder(this);
				paramView = this.inflater.inflate(R.layout.optionitem, null);
				localOptionView.title = ((TextView) paramView
						.findViewById(R.id.optionlist_item_title));
				localOptionView.icon = ((ImageView) paramView
						.findViewById(R.id.optionlist_item_img));
				paramView.setTag(localOptionView);
			} else {
				localOptionView = (OptionViewHolder) paramView.getTag();
			}
			localOptionView.title.setText(localOptionItem.text);
			
			// With shifted icons, position 0 keeps icon_menu0 and positions 1 to 5 use the next
			// number, e.g. position 2 gets icon_menu3, so icon_menu1 is skipped. Positions above 5
			// get no icon.
			if (activity.shiftMenuIcons) {
				switch(paramInt) {
			    case 0:
			    	localOptionView.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu" + paramInt));
			    break;
			    case 1:
			    	localOptionView.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu" + (paramInt+1)));
		    	break;
			    case 2:
			    	localOptionView.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu" + (paramInt+1)));
			    	break;
			    case 3:
			    	localOptionView.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu" + (paramInt+1)));
			    	break;
			    case 4:
			    	localOptionView.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu" + (paramInt+1)));
			    	break;
			    case 5:
			    	localOptionView.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu" + (paramInt+1)));
			    	break;
			    default:
			    	localOptionView.icon.setImageDrawable(null);
			    	break;
				}
			} else {
				// Without shifting, the icon name is icon_menu followed by the position; for
				// example, position 3 uses icon_menu3.
				localOptionView.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu" + paramInt));
			}
			
			// Listeners are created anew on each bind, so for types 1 to 7 a recycled row gets the
			// listener of its current item.
			switch (localOptionItem.type) {
			case 1:
				paramView.setOnClickListener(new AccountHolder(this));
				break;
			case 2:
				paramView.setOnClickListener(new SettingsButtonListener(this));
				break;
			case 3:
				paramView.setOnClickListener(new UpdateCheckWrapper(this));
				break;
			case 4:
				paramView.setOnClickListener(new OptionType4Listener(this));
				break;
			case 5:
				paramView.setOnClickListener(new LogoutDialogHolder(this));
				break;
			case 6:
				paramView.setOnClickListener(new OptionType6Listener(this));
				break;
			case 7:
				paramView.setOnClickListener(new OptionType7Listener(this));
				break;
			default:
				break;
			}
			
			// The touch listener is given the row's position, not its type.
			paramView.setOnTouchListener(new OptionTouchListener(this, paramInt));
			activity.listView.setBackgroundResource(R.drawable.optionitem_background);
		}
		return paramView;
	}
}
