/*
 * Launches the action of the third entry, at index 2, in the detail data's related items through
 * ActionLauncher. The list must hold at least three ShopItems when the click happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	public ThirdItemClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), ((ShopItem) WeShopDetailPageView.getDetailData(detailView).relatedItems.get(2)).action, null);
	}

}
