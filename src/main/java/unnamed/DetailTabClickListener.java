/*
 * Switches the detail page to its first tab on any click, whatever view was tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class DetailTabClickListener implements View.OnClickListener {
	public DetailTabClickListener(WeShopDetailPageView detailPageView) {
		this.detailPageView = detailPageView;
	}

	@Override
	public final void onClick(View view) {
		// 切换到第一个标签
		this.detailPageView.setTab(0);
	}

	private WeShopDetailPageView detailPageView;
}
