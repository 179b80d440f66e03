/*
 * Caches the five views of one coupon layout row for reuse by CouponAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponViewHolder {

	CouponViewHolder(MyCouponActivity activity) {

	}
	
	ImageView icon;
	TextView title;
	TextView value;
	TextView expireDate;
	TextView validity;
}
