/*
 * Page state listener that sets result code 60235 on the history view's activity when the state
 * becomes 4 and ignores other states.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopMessageHistroyListView;

public final class MessageHistoryPageListener implements PageStateListener {

	private WeShopMessageHistroyListView view;

	public MessageHistoryPageListener(final WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onStateChanged(final int state) {
		if (state == 4) {
			WeShopMessageHistroyListView.getActivity(view).setResult(60235);
		}
	}
}
