/*
 * Launches the action of the second entry, at index 1, in the detail data's related items through
 * ActionLauncher. The list must hold at least two ShopItems when the click happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	public SecondItemClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), ((ShopItem) WeShopDetailPageView.getDetailData(detailView).relatedItems.get(1)).action, null);
	}

}
