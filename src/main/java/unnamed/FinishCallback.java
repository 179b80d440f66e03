/*
 * When called back, sets result code 1 on the activity of the finish view it was built with.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopFinishView;

public final class FinishCallback implements SimpleCallback {

	private WeShopFinishView view;

	public FinishCallback(final WeShopFinishView view) {
		this.view = view;
	}

	@Override public final void onCallback() {
		WeShopFinishView.getActivity(view).setResult(1);
	}

}
