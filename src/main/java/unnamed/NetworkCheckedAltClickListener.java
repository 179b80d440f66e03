/*
 * When the network is available, launches the shop's linkAction from the detail data through
 * ActionLauncher. Without a network the click does nothing. It acts the same as
 * NetworkCheckedLinkClickListener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class NetworkCheckedAltClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	public NetworkCheckedAltClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void onClick(View view) {
		if (AppUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(detailView))) {
			ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getDetailData(detailView).shop.linkAction, null);
		}
	}
}
