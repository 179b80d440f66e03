/*
 * Caches the icon, title and status views of one couponsimple row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponSimpleViewHolder {

	CouponSimpleViewHolder(MyCouponActivity activity) {
		
	}
	
	ImageView icon;
	TextView title;
	TextView status;
}
