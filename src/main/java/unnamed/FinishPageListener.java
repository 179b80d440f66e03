/*
 * Page state listener that sets result code 1 on the finish view's activity when the state becomes
 * 4 and ignores other states.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopFinishView;

public final class FinishPageListener implements PageStateListener {
	
	private WeShopFinishView view;

	public FinishPageListener(final WeShopFinishView view) {
		this.view = view;
	}
	
	@Override
	public final void onStateChanged(final int state) {
		if (state == 4) {
			WeShopFinishView.getActivity(view).setResult(1);
		}
	}
}
