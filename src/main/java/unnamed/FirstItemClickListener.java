/*
 * Launches the action of the first entry in the detail data's related items through
 * ActionLauncher. The list must hold at least one ShopItem when the click happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	public FirstItemClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), ((ShopItem) WeShopDetailPageView.getDetailData(detailView).relatedItems.get(0)).action, null);
	}

}
