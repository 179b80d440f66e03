package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.MyApplication;

/** The extra part of an item's page: the count of the user's cart, kept for the screens. */
public final class DetailExtraTask extends AsyncTask {
	private BaseActivity activity;

	public DetailExtraTask(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the worker thread. Only a successful reply overwrites the shared cart count, and a
	 * failure keeps the previous value. Always returns null.
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			CartResult result = new CartResult(ApiClient.get(activity, "/weshop/order/WsShopCartCount", ""));
			if (result.status.success) {
				MyApplication.cartCount = result.count;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
