/*
 * Caches the views of one mycoupondetail row; CouponAdapter fills the fields, and the constructor
 * ignores its activity argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponDetailViewHolder {

	CouponDetailViewHolder(MyCouponActivity activity) {

	}
	
	ImageView icon;
	TextView title;
	TextView value;
	TextView expireDate;
	TextView code;
	TextView useButton;
	TextView detailButton;
	TextView expireHint;
}
