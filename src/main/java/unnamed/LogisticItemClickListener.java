/*
 * Marks the tapped parcel as the only selected entry and redraws the list. It then starts
 * LogisticFetchRunnable on a new thread to load that parcel's tracking.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
	public LogisticItemClickListener(WeShopLogisticView logisticView,
			List items, ActionItem parcel) {
		this.logisticView = logisticView;
		this.items = items;
		this.parcel = parcel;
	}

	@Override
	public final void onClick(View view) {
		// 设置选中状态
		for (int i = 0; i < this.items.size(); i++) {
			ActionItem item = (ActionItem) this.items.get(i);
			// Clearing every flag first leaves only the parcel selected, provided the parcel is
			// one of the items.
			item.selected = false;
		}

		this.parcel.selected = true;
		this.logisticView
				.updateItems(this.items, WeShopLogisticView.getItemContainer(this.logisticView));

		// 启动物流查询任务
		new Thread(new LogisticFetchRunnable(this)).start();
	}

	/**
	 * Read by LogisticFetchRunnable, together with parcel, to reach the view and the parcel's
	 * actionParam.
	 */
	final WeShopLogisticView logisticView;
	final ActionItem parcel;
	private List items;
}
