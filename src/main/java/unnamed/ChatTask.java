package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.component.LayoutRelative;

/**
 * Opens the messages with a user (type 240, "&toUID=N" in the action's params), which load
 * themselves; started the way ShopListTask starts its screen.
 */
public class ChatTask extends ShopListTask {
	/**
	 * Adds nothing to ShopListTask; every argument goes to its constructor unchanged.
	 */
	public ChatTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		super(context, actionItem, mode, innerItem, container, params);
	}
}
