/*
 * Gives one button two roles. While the description is collapsed, a click shows the fold panel,
 * flips the arrow and starts a scroll animation. Otherwise, a logged-in user's click launches an
 * order with the chosen SKU and quantity.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class DetailToggleClickListener implements View.OnClickListener {
	public DetailToggleClickListener(WeShopDetailPageView detailPageView) {
		this.detailPageView = detailPageView;
	}

	@Override
	public final void onClick(View view) {
		if (WeShopDetailPageView.isCollapsed(this.detailPageView)) {
			// 展开商品详情描述文字
			WeShopDetailPageView.getFoldPanel(this.detailPageView).setVisibility(
					View.VISIBLE);

			// View.setRotation exists only from API 11, so older devices keep the arrow unrotated.
			if ((Build.VERSION.SDK_INT) >= 11) {
				// 若系统SDK版本为Android 3.0或更高，展示向上小箭头
				WeShopDetailPageView.getArrowView(this.detailPageView).setRotation(180);
			}

			// 启动滚动动画任务
			new ScrollAnimationTask(this.detailPageView)
					.execute(new Integer[] {
							Math.abs(WeShopDetailPageView.getFoldPanel(this.detailPageView)
									.getHeight()), 15 });
		} else { // 带上SKU与购买数量发起下单
			if (AppUtils.checkLogin(WeShopDetailPageView.getActivity(this.detailPageView))) {
				// For actionParam "id=5", SKU 3 and quantity 2, the result is
				// "id=5&SkuID=3&BuyCount=2".
				String param = WeShopDetailPageView.getActionItem(this.detailPageView).actionParam
						+ "&SkuID="
						+ WeShopDetailPageView.getSelectedSkuId(this.detailPageView)
						+ "&BuyCount="
						+ WeShopDetailPageView.getQuantityPicker(this.detailPageView).getValue();

				ActionItem request = new ActionItem();
				request.actionType = 230;
				request.actionParam = param;

				ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailPageView),
						request, null);
			}
		}
	}

	private WeShopDetailPageView detailPageView;
}
