/*
 * Holds the date, time and content views and the row container, which LogisticAdapter fills once
 * per inflated row. The constructor ignores its argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopLogisticView;

public final class LogisticViewHolder {
	 TextView dateView;
	 TextView timeView;
	 TextView contentView;
	 RelativeLayout container;
	 LogisticViewHolder(WeShopLogisticView logisticView) {
		 
	 }
}
