/*
 * Only ends the loading state of the friend dynamic view and leaves its items unchanged.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopFriendDynamicView;

public final class FriendDynamicCompleteTask implements Runnable {
	
	private WeShopFriendDynamicView view;
	
	
	public FriendDynamicCompleteTask(final WeShopFriendDynamicView view) {
		this.view = view;
	}
	
	@Override public final void run() {
		WeShopFriendDynamicView.finishLoading(view);
	}
}
