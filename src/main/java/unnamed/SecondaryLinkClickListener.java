/*
 * Opens the second configured link from the login screen. When MyApplication.secondaryLinkUrl is
 * null or empty, a toast is shown. Otherwise an ActionItem carrying the URL as sourceId is
 * launched with the login view's activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.view.WeShopLoginView;

/**
 * 第二个链接点击事件监听器
 */
public final class SecondaryLinkClickListener implements View.OnClickListener {
	public SecondaryLinkClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View view) {
		// 未配置链接地址时给出提示
		if ((MyApplication.secondaryLinkUrl == null)
				|| MyApplication.secondaryLinkUrl.equals("")) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView),
					WeShopLoginView.getActivity(this.loginView).getResources()
							.getString(2131165387),
					Toast.LENGTH_SHORT).show();
		} else {
			ActionItem actionItem = new ActionItem();
			// These ID and type values are the same as in PrimaryLinkClickListener; only the URL
			// source differs.
			actionItem.actionId = 20;
			actionItem.actionType = 10;
			actionItem.sourceId = MyApplication.secondaryLinkUrl;

			ActionLauncher.launch(WeShopLoginView.getActivity(this.loginView),
					actionItem, null);
		}
	}

	private WeShopLoginView loginView;
}
