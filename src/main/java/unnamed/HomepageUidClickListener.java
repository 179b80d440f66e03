/*
 * Opens a homepage by building an ActionItem of type 200009 and launching it through
 * ActionLauncher. Its parameter carries the shop's homepageUid, so uid 42 gives "&hpUid=42".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class HomepageUidClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	public HomepageUidClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getDetailData(detailView).shop.homepageUid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), actionItem, null);
	}

}
