/*
 * List adapter for the image viewer's action rows, turning each ActionItem into a row with an icon
 * and a label. Action type 100 gives a main-menu row that returns to the main activity; 105 gives
 * a retry row that reloads the image. Rows are recycled through an ActionRowHolder tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.ImageViewerActivity;
import cn.zhui.client3783507.R;

import java.util.ArrayList;

public final class ViewerActionAdapter extends BaseAdapter {
	/**
	 * Package-visible so MainNavigationClickListener can start activities from it.
	 */
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	/**
	 * Read by RetryClickListener to reload the image.
	 */
	final ImageViewerActivity activity;
	
	public ViewerActionAdapter(ImageViewerActivity a, Context c, ArrayList f) {
		this.activity=a;
		this.context=c;
		this.items=f;
		this.inflater=(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int index, View v, ViewGroup group) {
		ActionRowHolder holder;
		// A recycled row is reused only when its tag is an ActionRowHolder; otherwise a new row
		// is inflated.
		if (v == null || ((v != null) && (v.getTag() == null || !(v.getTag() instanceof ActionRowHolder)))) {
			holder = new ActionRowHolder(this);
			// Inflated with a null parent, so the list does not apply the row root's layout
			// params.
			v = this.inflater.inflate(R.layout.group2_list_item, null);
			holder.icon = (ImageView)v.findViewById(R.id.group2_item_icon);
			holder.label = (TextView)v.findViewById(R.id.group2_item_name);
			v.setTag(holder);
        } else
			holder = (ActionRowHolder)v.getTag();
		ActionItem item = (ActionItem)this.items.get(index);
		// Any other action type leaves the row's icon, label and listener as they were, which on a
		// recycled row means the previous item's.
		switch (item.actionType) {
			case 100:
				holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.misc_1));
				holder.label.setText(this.activity.getResources().getString(R.string.main_menu));
				v.setOnClickListener(new MainNavigationClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.misc_9));
				holder.label.setText(this.activity.getResources().getString(R.string.retry));
				v.setOnClickListener(new RetryClickListener(this));
				break;
		}
		return v;
	}
}
