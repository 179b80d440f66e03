/*
 * Caches the logo, name, address, hours and discount tag views of one shop row, kept as the row's
 * tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3783507.component.RoundImageView;
import cn.zhui.client3783507.view.WeShopAroundView;

public final class AroundItemViewHolder {
	public AroundItemViewHolder(WeShopAroundView shopAroundView) {
	}
	RoundImageView logo;
	TextView nameText;
	TextView addressText;
	TextView hoursText;
	TextView discountTag;
}
