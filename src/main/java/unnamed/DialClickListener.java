/*
 * Opens the phone dialer for a shop's number when its phone field is non-empty; an empty number
 * makes the click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3783507.view.WeShopAroundDetailView;

public final class DialClickListener implements View.OnClickListener {

	private WeShopAroundDetailView view;
	private ShopInfo item;
	
	public DialClickListener(WeShopAroundDetailView view, ShopInfo item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (!item.phone.equals("")) {
			// ACTION_DIAL only fills in the number for the user to call, and NEW_TASK is set
			// before the intent is started from the host activity.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getHostActivity(view).startActivity(intent);
		}
	}

}
