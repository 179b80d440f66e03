/*
 * Builds an ActionItem of type 200010 whose parameter is "&shopId=" plus the shop's shopId, so 15
 * gives "&shopId=15". It then launches the item on the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	public ShopIdClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200010;
		actionItem.actionParam = "&shopId=" + WeShopDetailPageView.getDetailData(detailView).shop.shopId;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), actionItem, null);
	}

}
