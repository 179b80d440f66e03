/*
 * Opens the action attached to a tapped coupon row, if the row has one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	
	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// List positions run one ahead of coupon indexes, so position 1 reads coupon 0.
		CouponItem item = (CouponItem) MyCouponActivity.getCoupons(activity).get(position - 1);
		
		// Tapping a row whose coupon has no action does nothing.
		if (item.action != null) {
			ActionLauncher.launch(MyCouponActivity.getContext(activity), 
					((CouponItem) MyCouponActivity.getCoupons(activity).get(position - 1)).action, null);
		}

	}
}
