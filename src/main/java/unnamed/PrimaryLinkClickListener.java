/*
 * Opens the first configured link from the login screen. When MyApplication.primaryLinkUrl is null
 * or empty, a toast is shown. Otherwise an ActionItem carrying the URL as sourceId is launched
 * with the login view's activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.view.WeShopLoginView;

/**
 * 第一个链接点击事件监听器
 */
public final class PrimaryLinkClickListener implements View.OnClickListener {
	public PrimaryLinkClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View view) {
		// 未配置链接地址时给出提示
		if ((MyApplication.primaryLinkUrl == null)
				|| MyApplication.primaryLinkUrl.equals("")) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView),
					WeShopLoginView.getActivity(this.loginView).getResources()
							.getString(2131165387),
					Toast.LENGTH_SHORT).show();
		} else {
			ActionItem actionItem = new ActionItem();
			// These ID and type values are the same as in SecondaryLinkClickListener; only the URL
			// differs.
			actionItem.actionId = 20;
			actionItem.actionType = 10;
			actionItem.sourceId = MyApplication.primaryLinkUrl;

			ActionLauncher.launch(WeShopLoginView.getActivity(this.loginView),
					actionItem, null);
		}
	}

	private WeShopLoginView loginView;
}
