package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.component.LayoutRelative;

/** Opens the shop info screen (type 250) the same way. */
public final class ShopInfoTask extends ShopListTask {
	public ShopInfoTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		// Adds nothing to ShopListTask; the type 250 screen starts through the same intent and
		// modes.
		super(context, actionItem, mode, innerItem, container, params);
	}
}
