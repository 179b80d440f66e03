/*
 * Holds the name text view of one area row, kept as the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopAroundView;

public final class AreaViewHolder {
	public AreaViewHolder(WeShopAroundView shopAroundView) {		
	}
	TextView nameText;
}
