/*
 * Copies a shop record held by a detail view into that view's widgets, the host activity's title
 * and its embedded web view. Every value is read through static accessors on
 * WeShopAroundDetailView, so it uses whatever shop info is set at the moment it runs, and it does
 * nothing if none is set. An empty string means a field is absent: some fields then get fallback
 * text, and the others keep their current content.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopAroundDetailView;

public final class AroundDetailUpdater implements Runnable {
	
	private WeShopAroundDetailView view;
	
	public AroundDetailUpdater(WeShopAroundDetailView view) {
		this.view = view;
		
	}

	@Override
	public final void run() {
		if (WeShopAroundDetailView.getShopInfo(view) != null) {
			// An empty name sets the activity title from a string resource instead of setting the
			// action bar title.
			if (!WeShopAroundDetailView.getShopInfo(view).name.equals("")) {
				WeShopAroundDetailView.getNameView(view).setText(WeShopAroundDetailView.getShopInfo(view).name);
				WeShopAroundDetailView.getHostActivity(view).setActionBarTitle(WeShopAroundDetailView.getShopInfo(view).name);
			} else {
				WeShopAroundDetailView.getHostActivity(view).setTitle(2131165703);
			}
			
			// The image is loaded into the view's placeholder, requested at 70 by 70.
			if (!WeShopAroundDetailView.getShopInfo(view).imageUrl.equals("")) {
				WeShopAroundDetailView.getHostActivity(view).imageLoader.loadImage(
						WeShopAroundDetailView.getHostActivity(view), 
						WeShopAroundDetailView.getShopInfo(view).imageUrl, 
						WeShopAroundDetailView.getPlaceholder(view), 70, 70, "", 0);
			}
			
			// Hours always get the same fixed prefix; an empty value shows a fixed fallback text
			// after it.
			if (!WeShopAroundDetailView.getShopInfo(view).hours.equals("")) {
				WeShopAroundDetailView.getHoursView(view).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(view).hours);
			} else {
				WeShopAroundDetailView.getHoursView(view).setText("营业时间: 暂无");
			}
			
			if (!WeShopAroundDetailView.getShopInfo(view).address.equals("")) {
				WeShopAroundDetailView.getAddressView(view).setText(WeShopAroundDetailView.getShopInfo(view).address);
			}
			
			if (!WeShopAroundDetailView.getShopInfo(view).description.equals("")) {
				WeShopAroundDetailView.getDescView(view).setText(WeShopAroundDetailView.getShopInfo(view).description);
			}
			
			if (!WeShopAroundDetailView.getShopInfo(view).phone.equals("")) {
				WeShopAroundDetailView.getPhoneView(view).setText(WeShopAroundDetailView.getShopInfo(view).phone);
			} else {
				WeShopAroundDetailView.getPhoneView(view).setText(2131165705);
			}
			
			// A non-empty URL is loaded into the view's web view; an empty one leaves the web view
			// as it is.
			if (!WeShopAroundDetailView.getShopInfo(view).url.equals("")) {
				WeShopAroundDetailView.getWebView(view).loadUrl(WeShopAroundDetailView.getShopInfo(view).url);
			}
			
			if (!WeShopAroundDetailView.getShopInfo(view).extra.equals("")) {
				WeShopAroundDetailView.getExtraView(view).setText(WeShopAroundDetailView.getShopInfo(view).extra);
			}
			
			// Only discount type 1 shows the badge, with fixed text and a color resource as
			// background. Any other type hides it with INVISIBLE, which keeps its layout space,
			// and nothing in this method makes it visible again.
			switch (WeShopAroundDetailView.getShopInfo(view).discountType) {
			case 1:
				WeShopAroundDetailView.getDiscountView(view).setText("折");
				WeShopAroundDetailView.getDiscountView(view).setBackgroundColor(view.getResources().getColor(2131230808));
				break;
			default:
				WeShopAroundDetailView.getDiscountView(view).setVisibility(View.INVISIBLE);
			}
		}
	}
}
